/*
 * Serves the screen shown after recovery was requested and lets the user ask for the e-mail again.
 * The intent's e-mail goes straight to SessionInteractor.requestPasswordRecovery without
 * validation, and StateRenderer.renderState draws the resulting states. Unlike the form presenter,
 * this one maps every failure to Error carrying the throwable.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password.success.fragment

import io.AnalyticsRepository
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import recoverpasswordsuccess.RecoverPasswordSuccessView
import recoverpasswordsuccess.RecoverPasswordSuccessViewState
import recoverpasswordsuccess.RecoverPasswordSuccessViewState.Error
import recoverpasswordsuccess.RecoverPasswordSuccessViewState.Loading
import recoverpasswordsuccess.RecoverPasswordSuccessViewState.Success
import renderer.StateRenderer

/**
 * AnalyticsRepository is injected only to record the success case of a repeated request.
 */
class RecoverPasswordSuccessFragmentPresenter(private val sessionInteractor: SessionInteractor,
                                              private val analyticsRepository: AnalyticsRepository) : BaseVVMultiservicesPresenter<RecoverPasswordSuccessView, RecoverPasswordSuccessViewState>() {

    // Requests the recovery again, tracks the success and then emits Success; Loading comes first
    private fun recoverPassword(email: String) =
            sessionInteractor.requestPasswordRecovery(email)
                    .d(o_2.d0(Success))
                    .f0 {
                        analyticsRepository.trackRecoverPasswordSuccess()
                        // The lambda has to end with it so the value passing through is kept; the
                        // result of the tracking call is discarded.
                        it
                    }
                    .k(RecoverPasswordSuccessViewState::class.java)
                    .z0(Loading)
                    .p0 {
                        // This presenter runs no validator, so there is no ValidationException
                        // branch and every throwable becomes Error(it).
                        Error(it)
                    }

    override fun bindIntents() {

        // Each intent gives the e-mail used for the repeated request.
        val recoverPasswordViewState = intent(RecoverPasswordSuccessView::recoverPasswordIntent)
                .F0 { recoverPassword(it) }

        render(recoverPasswordViewState, StateRenderer::renderState)
    }
}
