/*
 * Presents the about screen. Each initial loading intent starts a request for the account's about
 * info, and the outcome is turned into AboutAppViewState values that StateRenderer.render draws.
 */
package pt.raldalix.vvmultiservices.ui.about_app

import aboutapp.AboutAppIntent
import aboutapp.AboutAppViewState
import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import views.StateRenderer

class AboutAppFragmentPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<AboutAppIntent, AboutAppViewState>() {

    /**
     * A successful result is wrapped in Loaded and an error is wrapped in InitialDataError;
     * Loading is the only other state this chain names.
     */
    private fun startInitialLoading(): o_2<AboutAppViewState> = accountInteractor
        .getAboutInfo()
        .z()
        .f0(AboutAppViewState::Loaded)
        .k(AboutAppViewState::class.java)
        .z0(AboutAppViewState.Loading)
        .p0(AboutAppViewState::InitialDataError)

    override fun e() {
        val startInitialLoadingIntent = g(AboutAppIntent::initialLoadingIntent)
            .F0 { startInitialLoading() }
        i(startInitialLoadingIntent, StateRenderer::render)
    }
}
