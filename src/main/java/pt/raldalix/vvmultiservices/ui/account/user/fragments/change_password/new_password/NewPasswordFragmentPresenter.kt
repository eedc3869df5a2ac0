/*
 * Turns change-password clicks into a stream of ChangePasswordViewState values for rendering.
 * bindIntents observes ChangePasswordIntent::changePasswordClicks and passes changePassword as the
 * lambda of F0. changePassword chains the two form validations, the password change on
 * SessionInteractor and a fresh login, ending in Success. Loading is handed to z0, and any
 * Throwable is mapped to Error.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_password.new_password

import validators.UpdatePasswordFormValidator
import newpassword.ChangePasswordIntent
import newpassword.ChangePasswordViewState
import passwords.ChangePasswordData
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderers.StateRenderer

/**
 * Needs a SessionInteractor for the change and the re-login, and an UpdatePasswordFormValidator
 * for the checks made before them.
 */
class NewPasswordFragmentPresenter(
    private val sessionInteractor: SessionInteractor,
    private val updatePasswordFormValidator: UpdatePasswordFormValidator
) : BaseVVMultiservicesPresenter<ChangePasswordIntent, ChangePasswordViewState>() {

    // Validates the form, changes the password, then logs in again with the new password.
    private fun changePassword(u: ChangePasswordData): o_2<ChangePasswordViewState> =
        updatePasswordFormValidator.validatePasswordConfirmation(u.newPassword, u.passwordConfirmation)
            .c(
                updatePasswordFormValidator.validatePasswordChange(
                    u.newPassword,
                    u.currentPassword
                )
            )
            .d(
                sessionInteractor.changePassword(
                    u.newPassword,
                    u.passwordConfirmation
                ).n {
                    // Logs in with u.username and u.newPassword rather than u.currentPassword,
                    // because this step belongs after the password change; Success is then
                    // supplied through o_2.d0.
                    sessionInteractor.loginAndUpdateUserToken(u.username, u.newPassword)
                        .d(o_2.d0(ChangePasswordViewState.Success))
                })
            .k(ChangePasswordViewState::class.java)
            .z0(ChangePasswordViewState.Loading)
            .p0 { throwable: Throwable ->
                ChangePasswordViewState.Error(throwable)
            }

    /**
     * The only intent wired here is changePasswordClicks, using observeIntent and renderViewState
     * from the base presenter.
     */
    override fun bindIntents() {

        val changePasswordAction: o_2<ChangePasswordData> =
            this.observeIntent(ChangePasswordIntent::changePasswordClicks)

        // StateRenderer::render receives the ChangePasswordViewState stream that F0 builds with
        // changePassword as its lambda.
        this.renderViewState(changePasswordAction.F0 { action: ChangePasswordData ->
            this.changePassword(action)
        }, StateRenderer::render)
    }
}
