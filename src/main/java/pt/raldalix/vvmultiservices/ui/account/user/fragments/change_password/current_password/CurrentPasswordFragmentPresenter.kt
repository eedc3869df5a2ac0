/*
 * Drives the current-password step with two intents whose CurrentPasswordViewState results are
 * passed together to o_2.h0 and then rendered through StateRenderer::render. The initial-loading
 * intent fetches the user's email from SessionInteractor and stores it in a field. The
 * validate-password intent logs in with that stored email and the typed password through
 * loginAndUpdateUserToken2. The email field is the state the two share, so the email lambda must
 * have run before any validation.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_password.current_password

import currentpassword.CurrentPasswordIntents
import currentpassword.CurrentPasswordViewState
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.UnauthorizedVVException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer

class CurrentPasswordFragmentPresenter(
  private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<CurrentPasswordIntents, CurrentPasswordViewState>() {

  override fun bindIntents() {
      val startInitialLoadingIntent: o_2<CurrentPasswordViewState> = intent(CurrentPasswordIntents::startInitialLoadingIntent)
      .F0 { startInitialLoading() }
    val validatePasswordIntent: o_2<CurrentPasswordViewState> = intent(CurrentPasswordIntents::validatePasswordIntent)
      .F0 { this.validatePassword(it) }
    val mergedModel = o_2.h0(startInitialLoadingIntent, validatePasswordIntent)

    subscribeViewState(mergedModel, StateRenderer::render)
  }

  private fun startInitialLoading(): o_2<CurrentPasswordViewState> {
    return sessionInteractor.getUserEmail()
      .n { e: String ->
        this.email = e
        o_2.d0(CurrentPasswordViewState.Loaded)
      }
      .k(CurrentPasswordViewState::class.java)
      .z0(CurrentPasswordViewState.Loading as CurrentPasswordViewState)
      .p0 { CurrentPasswordViewState.Error(it) }
  }

  /**
   * The field is lateinit, so reading it in validatePassword before startInitialLoading has
   * assigned it throws UninitializedPropertyAccessException.
   */
  private lateinit var email: String

  // After a successful login the attempted credentials are emitted before Loaded
  private fun validatePassword(password: String): o_2<CurrentPasswordViewState> {
    // Only the password comes from the view; the email is the one cached during initial loading.
    return sessionInteractor.loginAndUpdateUserToken2(email, password)
      .d(o_2.d0(CurrentPasswordViewState.Loaded)
        .k(CurrentPasswordViewState::class.java)
        .z0(CurrentPasswordViewState.LoginAttempt(email, password))
      )
      .k(CurrentPasswordViewState::class.java)
      .z0(CurrentPasswordViewState.Loading as CurrentPasswordViewState)
      .p0 {
        // Only UnauthorizedVVException gets its own state, so an authorization failure can be
        // shown apart from every other failure, which all become Error.
        if (it is UnauthorizedVVException) CurrentPasswordViewState.Unauthorized(it) else CurrentPasswordViewState.Error(it)
      }
  }
}
