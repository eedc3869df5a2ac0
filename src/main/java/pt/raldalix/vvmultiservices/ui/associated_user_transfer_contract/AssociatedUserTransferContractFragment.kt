/*
 * Supplies an associated user's data to the shared contract-transfer screen. It provides a fixed
 * explanation text as the name, the user's IAI as the id and the model's contract number as the
 * initial contract.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_transfer_contract

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.contract.transfer.TransferContractFragment

class AssociatedUserTransferContractFragment : TransferContractFragment<AssociatedUser>() {
    private val explanation by lazy {
        requireContext().getString(R.string.associated_user_transfer_contract_explanation)
    }

    /**
     * Read from the model once on first access and cached, so later model changes are not seen.
     */
    private val IAI by lazy {
        model.iai
    }

    private val contractNumber by lazy {
        model.contractNumber
    }

    override val initialContractId: Int?
        get() = contractNumber

    override fun getContractName(): String? = explanation
    override fun getContractId(): Long? = IAI
}
