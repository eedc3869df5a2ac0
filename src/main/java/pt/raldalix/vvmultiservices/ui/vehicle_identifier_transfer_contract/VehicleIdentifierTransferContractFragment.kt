/*
 * Specializes the generic transfer-contract screen for a VehicleIdentifier by supplying its
 * explanation text and two values taken from the model.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_transfer_contract

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.contract.transfer.TransferContractFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

class VehicleIdentifierTransferContractFragment :
    TransferContractFragment<VehicleIdentifier>() {
    override val explanation by lazy {
        requireContext().getString(R.string.vehicle_identifier_transfer_contract_explanation)
    }

    /**
     * Computed from model.expiryTime on first read and then cached, so later changes to the model
     * are not picked up.
     */
    override val IAI by lazy {
        model.expiryTime
    }
    override val contractNumber by lazy {
        model.limit
    }
}
