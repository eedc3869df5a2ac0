/*
 * Drives the screen for re-sending the e-mail confirmation. Each update-email intent from the view
 * becomes a stream of view states, and StateRenderer.renderState draws them. The private
 * updateEmail builds that stream from two form-validator checks and the session interactor call.
 * The lambda at its end turns a ValidationException into ValidationError and any other throwable
 * into Error carrying it.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.email_not_received

import emailnotreceived.EmailNotReceivedView
import emailnotreceived.EmailNotReceivedViewState
import emailnotreceived.EmailNotReceivedViewState.Error
import emailnotreceived.EmailNotReceivedViewState.Loading
import emailnotreceived.EmailNotReceivedViewState.Success
import emailnotreceived.EmailNotReceivedViewState.ValidationError
import intents.UpdateEmailIntent
import pg.o_2
import presenter.MviPresenter
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import renderer.StateRenderer
import validator.UpdateEmailFormValidator

/**
 * Both collaborators arrive through the constructor, and the presenter keeps no other state of its
 * own.
 */
class EmailNotReceivedActivityPresenter(private val sessionInteractor: SessionInteractor,
                                        private val updateEmailFormValidator: UpdateEmailFormValidator) : MviPresenter<EmailNotReceivedView, EmailNotReceivedViewState>() {

    // Validates both e-mail fields, sends the confirmation e-mail and then emits Success; Loading comes first
    private fun updateEmail(updateEmailIntent: UpdateEmailIntent) =
            updateEmailFormValidator.validateEmail(updateEmailIntent.email)
                    .c(updateEmailFormValidator.validatePasswordMatch(updateEmailIntent.email,
                            updateEmailIntent.confirmEmail))
                    .c(sessionInteractor.sendEmailConfirmation(updateEmailIntent.email))
                    .d(o_2.d0(Success))
                    .k(EmailNotReceivedViewState::class.java)
                    .z0(Loading)
                    .p0 { when(it) {
                            is ValidationException -> ValidationError(it)
                            else -> Error(it) } }

    override fun bindIntents() {

        // Each UpdateEmailIntent carries both email and confirmEmail, and both reach the
        // validator, but only email is passed to sendEmailConfirmation.
        val updateEmailViewState = intent(EmailNotReceivedView::updateEmailIntent)
                .F0 { updateEmail(it) }

        // Every state built by updateEmail goes to renderState, including the ValidationError and
        // Error values made by its lambda.
        render(updateEmailViewState, StateRenderer::renderState)
    }
}
