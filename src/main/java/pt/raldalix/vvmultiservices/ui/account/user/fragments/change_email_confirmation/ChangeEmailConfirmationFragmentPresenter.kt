/*
 * Turns each confirm-password intent from the view into ChangeEmailConfirmationViewState values,
 * which subscribeViewState hands to StateRenderer::render. For each ChangeEmailInput, the password
 * is first checked by EmptyStringFormValidator. It is then sent with the email to
 * SessionInteractor.confirmUserLoginUpdate as LoginCredentials. Success, Loading and typed error
 * states are built around that call.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email_confirmation

import changeemail.ChangeEmailInput
import changeemailconfirmation.ChangeEmailConfirmationIntents
import changeemailconfirmation.ChangeEmailConfirmationViewState
import credentials.LoginCredentials
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.InvalidTokenVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.UnauthorizedVVException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import renderer.StateRenderer
import validator.EmptyStringFormValidator

class ChangeEmailConfirmationFragmentPresenter(
  private val sessionInteractor: SessionInteractor,
  private val emptyStringFormValidator: EmptyStringFormValidator
) : BaseVVMultiservicesPresenter<ChangeEmailConfirmationIntents, ChangeEmailConfirmationViewState>() {

  override fun bindIntents() {
    val confirmPasswordViewState: o_2<ChangeEmailConfirmationViewState> = intent(ChangeEmailConfirmationIntents::confirmPasswordIntent)
      .F0 { this.confirmPassword(it) }

    // This confirm-password chain is the only state source bound here, so the view renders nothing
    // until a confirm intent arrives.
    subscribeViewState(confirmPasswordViewState, StateRenderer::render)
  }

  // The password must not be empty before the email change is confirmed
  private fun confirmPassword(changeEmailInput: ChangeEmailInput): o_2<ChangeEmailConfirmationViewState> {
    // The credentials pair the input's email with its password, but only the password goes through
    // the empty-string check.
    val simple = LoginCredentials(email = changeEmailInput.email, password = changeEmailInput.password)
    // Failures map by exception type: ValidationException to ValidationError,
    // UnauthorizedVVException to Unauthorized, InvalidTokenVVException to InvalidToken, and
    // anything else to Error, each state keeping the exception.
    return emptyStringFormValidator.validate(changeEmailInput.password)
      .c(sessionInteractor.confirmUserLoginUpdate(simple))
      .d(o_2.d0(ChangeEmailConfirmationViewState.Success))
      .k(ChangeEmailConfirmationViewState::class.java)
      .z0(ChangeEmailConfirmationViewState.Loading as ChangeEmailConfirmationViewState)
      .p0 { e: Throwable ->
        when (e) {
          is ValidationException -> ChangeEmailConfirmationViewState.ValidationError(e)
          is UnauthorizedVVException -> ChangeEmailConfirmationViewState.Unauthorized(e)
          is InvalidTokenVVException -> ChangeEmailConfirmationViewState.InvalidToken(e)
          else -> ChangeEmailConfirmationViewState.Error(e)
        }
      }
  }
}
