/*
 * Turns the main screen's initial loading intent into MainViewState values by asking the session
 * interactor for the user type and wrapping it in UserTypeLoaded, with Loading also given to the
 * chain; bindIntents renders the stream through StateRenderer.
 */
package pt.raldalix.vvmultiservices.ui.main

import mainscreen.MainIntent
import mainscreen.MainViewState
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import baseview.StateRenderer

class MainActivityPresenter(
    private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<MainIntent, MainViewState>() {

    override fun bindIntents() {
        val loadingMainStream = intentsOf(MainIntent::initialLoadingIntent).F0 { buildInitialLoading() }

        render(loadingMainStream, StateRenderer::renderViewState)
    }

    //region buildInitialLoading()
    private fun buildInitialLoading(): o_2<MainViewState> {
        return sessionInteractor.getUserType()
            .n { userType ->
                o_2.d0(MainViewState.UserTypeLoaded(isUserAnonymous = !userType.isRegistered))
            }
            .k(MainViewState::class.java)
            .z0(MainViewState.Loading)
    }
    //endregion
}
