/*
 * Presenter for the update payment method screen, driven by two intents whose state streams are
 * joined by o_2.h0 and passed with StateRenderer::render to i. The initial load looks up the user
 * type through AccountInteractor, then requests payment methods from VehicleIdentifierInteractor
 * for that user type, the vehicle identifier and the reference type. The update intent sends an
 * UpdatePaymentMethodRequest through VehicleIdentifierInteractor and yields its own loading,
 * progress and error states.
 */
package pt.raldalix.vvmultiservices.ui.update_payment_method

import paymentflow.UpdatePaymentMethodFlow
import paymentrequest.UpdatePaymentMethodRequest
import pg.o_2
import pt.raldalix.domain.deprecated.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import updatepayment.UpdatePaymentMethodIntents
import updatepayment.UpdatePaymentMethodViewState

class UpdatePaymentMethodFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<UpdatePaymentMethodIntents, UpdatePaymentMethodViewState>() {

    override fun e() {

        // The intent carries a pair: first is the vehicle identifier and second is the
        // ReferenceAssociationType, matching the parameters of getPaymentMethods.
        val startInitialLoadingIntent = g(UpdatePaymentMethodIntents::startInitialLoadingIntent)
            .F0 {
                getPaymentMethods(it.first, it.second)
            }

        val updatePaymentMethodIntent = g(UpdatePaymentMethodIntents::updatePaymentMethodIntent)
            .F0 {
                updatePaymentMethod(it)
            }

        val combinedIntents = o_2.h0(startInitialLoadingIntent, updatePaymentMethodIntent)

        i(combinedIntents, StateRenderer::render)
    }

    /**
     * The states come in two layers. UserDataLoading and ErrorUserData belong to the user type
     * lookup, while PaymentMethodsLoading, PaymentMethodsLoaded and PaymentMethodsError belong to
     * the inner payment methods request, which uses the looked-up user type as its userType
     * argument.
     */
    private fun getPaymentMethods(
        vehicleIdentifier: String,
        referenceType: ReferenceAssociationType
    ): o_2<UpdatePaymentMethodViewState> {
        // Loads the user type first, then the payment methods available for it
        return accountInteractor
            .getUserType()
            .n { userType ->
                vehicleIdentifierInteractor
                    .getPaymentMethods(
                        UpdatePaymentMethodFlow,
                        vehicleIdentifier,
                        userType,
                        referenceType
                    )
                    .s { UpdatePaymentMethodViewState.PaymentMethodsLoaded(it) }
                    .z()
                    .k(UpdatePaymentMethodViewState::class.java)
                    .z0(UpdatePaymentMethodViewState.PaymentMethodsLoading)
                    .p0 { UpdatePaymentMethodViewState.PaymentMethodsError(it) }
            }
            .k(UpdatePaymentMethodViewState::class.java)
            .z0(UpdatePaymentMethodViewState.UserDataLoading)
            .p0 { UpdatePaymentMethodViewState.ErrorUserData(it) }
    }

    /**
     * Errors here become UpdatePaymentMethodsError, which is separate from the load errors, so the
     * screen can tell a failed update from a failed load.
     */
    private fun updatePaymentMethod(request: UpdatePaymentMethodRequest): o_2<UpdatePaymentMethodViewState> {
        // Emits the completion state once the update has finished
        return vehicleIdentifierInteractor
            .updatePaymentMethod(request)
            .d(o_2.d0(UpdatePaymentMethodViewState.UpdateInProgress))
            .k(UpdatePaymentMethodViewState::class.java)
            .z0(UpdatePaymentMethodViewState.UpdatePaymentMethodLoading)
            .p0 { UpdatePaymentMethodViewState.UpdatePaymentMethodsError(it) }
    }
}
