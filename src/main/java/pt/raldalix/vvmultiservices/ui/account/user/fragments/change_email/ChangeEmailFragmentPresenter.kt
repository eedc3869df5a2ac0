/*
 * Turns the change-e-mail screen's intents into view states. The initial-load intent reads the
 * session, stores its fiscal number and e-mail, and yields Loaded. A check intent validates the
 * new address and its confirmation, then sends a recovery request. That request leads either to a
 * confirmation e-mail or to an availability state. The load must finish before any check, because
 * the check reads the stored fields.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email

import validators.UpdateEmailFormValidator
import changeemail.ChangeEmailViewState
import changeemail.ConsumptionViewState
import updateemail.UpdateEmailIntent
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import render.StateRenderer

class ChangeEmailFragmentPresenter(
        private val sessionInteractor: SessionInteractor,
        private val updateEmailFormValidator: UpdateEmailFormValidator
) : BaseVVMultiservicesPresenter<ConsumptionViewState, ChangeEmailViewState>() {

    /**
     * Written only by startInitialLoading; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fiscalNumber: String
    /**
     * Set from the session and used as the old address that validateNewEmail compares the new one
     * against.
     */
    lateinit var currentEmail: String

    // The form is validated first; the e-mail is only updated when the server check reports no error.
    private fun checkUsernameAvailability(intent: UpdateEmailIntent) =
            updateEmailFormValidator.validateEmail(intent.email)
                    .c(updateEmailFormValidator.validateNewEmail(intent.email, currentEmail))
                    .c(updateEmailFormValidator.validateConfirmation(intent.email, intent.confirmEmail))
                    .d(
                            sessionInteractor.requestAccountRecovery(
                                    email = intent.email,
                                    fiscalNumber = fiscalNumber
                            )
                                    .n { result ->
                                        when {
                                            // A result without an error hands off to updateEmail,
                                            // so its states are emitted instead of an availability
                                            // state.
                                            !result.hasError() -> updateEmail(intent)
                                            // Only reached when the result has an error. For
                                            // example, isAvailable true and isTaken false gives
                                            // UsernameAvailable, any other mix gives
                                            // UsernameUnavailable, and no update is made.
                                            result.isAvailable() && !result.isTaken() -> o_2.d0(ChangeEmailViewState.UsernameAvailable)
                                            else -> o_2.d0(ChangeEmailViewState.UsernameUnavailable)
                                        }
                                    }
                    )
                    .k(ChangeEmailViewState::class.java)
                    .z0(ChangeEmailViewState.Loading)
                    .p0 {
                        // ValidationException is kept apart as ValidationError; every other
                        // throwable is wrapped in Error.
                        when (it) {
                            is ValidationException -> ChangeEmailViewState.ValidationError(it)
                            else -> ChangeEmailViewState.Error(it)
                        }
                    }

    /**
     * The session's fiscal number and e-mail are stored as a side effect before Loaded is
     * produced; a throwable becomes Error.
     */
    private fun startInitialLoading() = sessionInteractor.getDeprecatedSession()
            .s {
                fiscalNumber = it.fiscalNumber
                currentEmail = it.email
                ChangeEmailViewState.Loaded
            }
            .z()
            .k(ChangeEmailViewState::class.java)
            .p0 { ChangeEmailViewState.Error(it) }

    /**
     * Sends a confirmation to the new address and then produces UpdatingEmail; the stored
     * currentEmail is left unchanged here.
     */
    private fun updateEmail(intent: UpdateEmailIntent) = sessionInteractor.sendEmailConfirmation(intent.email)
            .d(
                    o_2.d0(ChangeEmailViewState.UpdatingEmail)
            )
            .k(ChangeEmailViewState::class.java)
            .p0 { ChangeEmailViewState.Error(it) }

    override fun bindIntents() {
        val startInitialLoadingIntent = intentOf(ConsumptionViewState::initialLoadIntent)
                .F0 { startInitialLoading() }
        val checkUsernameAvailabilityIntent = intentOf(ConsumptionViewState::checkUsernameIntent)
                .F0 { checkUsernameAvailability(it) }

        // Both intent-driven state streams go into o_2.h0, and its result is what renderStates
        // receives.
        val states = o_2.h0(
                startInitialLoadingIntent,
                checkUsernameAvailabilityIntent
        )

        renderStates(states, StateRenderer::render)
    }
}
