/*
 * Handles the password-recovery form. Each intent carries an e-mail string that recoverPassword
 * checks with LoginFormValidator and then passes to SessionInteractor.requestPasswordRecovery.
 * StateRenderer.renderState draws the resulting view states. The lambda at the end of the chain
 * splits failures: a ValidationException becomes InvalidInput, which holds no detail, and any
 * other throwable becomes Error holding it.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password.fragment

import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import recoverpassword.RecoverPasswordView
import recoverpassword.RecoverPasswordViewState
import recoverpassword.RecoverPasswordViewState.Error
import recoverpassword.RecoverPasswordViewState.InvalidInput
import recoverpassword.RecoverPasswordViewState.Loading
import recoverpassword.RecoverPasswordViewState.Success
import renderer.StateRenderer
import validator.LoginFormValidator

/**
 * The presenter uses only the e-mail check from LoginFormValidator and keeps no state between
 * intents.
 */
class RecoverPasswordFragmentPresenter(private val sessionInteractor: SessionInteractor,
                                       private val loginFormValidator: LoginFormValidator) : BaseVVMultiservicesPresenter<RecoverPasswordView, RecoverPasswordViewState>() {

    // Validates the e-mail, requests the recovery and then emits Success; Loading comes first
    private fun recoverPassword(email: String) =
            loginFormValidator.validateEmail(email)
                    .c(sessionInteractor.requestPasswordRecovery(email))
                    .d(o_2.d0(Success))
                    .k(RecoverPasswordViewState::class.java)
                    .z0(Loading)
                    .p0 { when(it) {
                            is ValidationException -> InvalidInput
                            else -> Error(it) } }

    override fun bindIntents() {

        // The intent yields the raw e-mail string, which is the only input recoverPassword needs.
        val recoverPasswordViewState = intent(RecoverPasswordView::recoverPasswordIntent)
                .F0 { recoverPassword(it) }

        // Bad input shows up here as InvalidInput rather than as Error, so the renderer can tell
        // the two apart.
        render(recoverPasswordViewState, StateRenderer::renderState)
    }
}
