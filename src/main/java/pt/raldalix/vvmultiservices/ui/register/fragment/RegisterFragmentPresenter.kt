/*
 * Handles the register intent by checking a NIF input, fetching the contacts for that fiscal
 * number, and rendering a RecoverPasswordInput state with those contacts or a state chosen from
 * the failure. Validation comes before the fetch through andThen, so input that fails validation
 * ends the chain before the session interactor result is used. The resulting state stream is
 * handed to the renderer in bindIntents.
 */
package pt.raldalix.vvmultiservices.ui.register.fragment

import nif.NifInput
import pg.Observable
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.AlreadyHasOnlineRegistrationVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.NoAccountVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.NoContactsVVException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import register.RegisterIntents
import register.RegisterViewState
import rendering.StateRenderer
import validation.UserFormValidator

class RegisterFragmentPresenter(
    private val userFormValidator: UserFormValidator,
    private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<RegisterIntents, RegisterViewState>() {

    /**
     * Both nif and secondaryIdentifier are validated, but only nif is sent to
     * fetchFiscalNumberInfo and kept in the resulting state. Failures reach the view as states,
     * not errors: a ValidationException becomes ValidationFailed, and the three VV exceptions
     * become states carrying their message, or an empty string when it is null. Anything else is
     * wrapped in Error.
     */
    private fun recoverPassword(nifInput: NifInput): Observable<RegisterViewState> {
        // The fetched info's secondary contact is passed ahead of its primary contact, matching
        // the argument order RecoverPasswordInput takes here.
        val recoverPasswordState = userFormValidator.validateNifInfo(nifInput.nif, nifInput.secondaryIdentifier)
            .andThen(
                sessionInteractor.fetchFiscalNumberInfo(nifInput.nif)
                    .map { RegisterViewState.RecoverPasswordInput(nifInput.nif, it.secondaryContact, it.primaryContact) }
            )
            .toObservable()
            .k(RegisterViewState::class.java)
            .z0(RegisterViewState.RecoverPasswordSent)
            .onErrorReturn { error ->
                when (error) {
                    is ValidationException -> RegisterViewState.ValidationFailed
                    is AlreadyHasOnlineRegistrationVVException -> RegisterViewState.AlreadyRegistered(error.message ?: "")
                    is NoAccountVVException -> RegisterViewState.NoAccount(error.message ?: "")
                    is NoContactsVVException -> RegisterViewState.NoContacts(error.message ?: "")
                    else -> RegisterViewState.Error(error)
                }
            }
        return recoverPasswordState
    }

    override fun bindIntents() {
        val registerIntent = intent(RegisterIntents::registerIntent)
        val registerIntentResult = registerIntent.F0 {
            recoverPassword(it)
        }
        subscribeViewState(registerIntentResult, StateRenderer<RegisterViewState>::render)
    }
}
