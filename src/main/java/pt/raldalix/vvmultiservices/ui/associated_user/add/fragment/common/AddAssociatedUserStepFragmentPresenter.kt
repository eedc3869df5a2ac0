package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common

import android.content.Context
import contracts.ContractRequestOrigin
import payments.PaymentReferenceRequestOrigin
import pg.a_2
import pg.v_2
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import requests.VVMAccountCreateRequestEntity
import views.StateRenderer

/**
 * The interactors are open vals, so each step subclass can override them.
 */
abstract class AddAssociatedUserStepFragmentPresenter<VIEW : StateRenderer<VIEW_STATE>, VIEW_STATE>(
    private val context: Context,
    open val mobilityInteractor: MobilityInteractor,
    open val contractInteractor: ContractInteractor,
    open val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<VIEW, VIEW_STATE>() {

    /**
     * Values already on the associated user take priority. A non-null contractId is turned into a
     * local Contract (its contractId, and its vvmAccountId via toInt), and a non-null
     * paymentReference is wrapped unchanged. Each interactor lookup runs only for a value that is
     * null. The request always has primaryUser = false. Services without a serviceId are dropped,
     * and a null digitalServices list stays null.
     */
    fun createMobilityAccount(associatedUser: AssociatedUser): a_2 =
        v_2.I(
            associatedUser.contractId?.let { v_2.r(Contract(vvmAccountId = it.toInt(), contractId = it)) }
                ?: contractInteractor.getFirstContract(ContractRequestOrigin.DEFAULT),
            associatedUser.paymentReference
                ?.let { v_2.r(PaymentReference(reference = it)) }
                ?: vehicleIdentifierInteractor.getPaymentReference(PaymentReferenceRequestOrigin.DEFAULT)
        ) { contract: Contract, paymentReference: PaymentReference ->
            VVMAccountCreateRequestEntity(
                primaryUser = false,
                iban = paymentReference.reference,
                contractId = contract.contractId,
                name = associatedUser.name,
                surname = associatedUser.surname,
                email = associatedUser.email,
                mobilePhone = associatedUser.mobilePhone,
                services = associatedUser.digitalServices?.mapNotNull { it.serviceId }
            )
        }
            .l { mobilityInteractor.createAccount(it) }
}
