/*
 * Produces the no-session overlay's view state. Each get-FAQs-URL intent selected by g is passed
 * to F0 with loadFaqsUrl, which wraps the URL from AccountInteractor.getFaqsUrl2 in FaqsUrl. The
 * result goes to i with StateRenderer::render.
 */
package pt.raldalix.vvmultiservices.ui.no_session_overlay.activity

import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import s10.StateRenderer
import t90.NoSessionOverlayActivityIntent
import t90.NoSessionOverlayActivityViewState
import u10.b_2

class NoSessionOverlayActivityPresenter(
    private val accountInteractor: AccountInteractor
) : b_2<NoSessionOverlayActivityIntent, NoSessionOverlayActivityViewState>() {


    private fun loadFaqsUrl(): o_2<NoSessionOverlayActivityViewState> {
        // Unlike the news and PDF presenters, this chain builds no Loading or Error state.
        return accountInteractor.getFaqsUrl2()
            .n {
                o_2.d0(
                    NoSessionOverlayActivityViewState.FaqsUrl(it)
                )
            }
            .k(NoSessionOverlayActivityViewState::class.java)
    }


    override fun e() {
        val getFaqsUrlIntent = g(NoSessionOverlayActivityIntent::getFaqsUrlIntent)
            .F0 { loadFaqsUrl() }

        i(getFaqsUrlIntent, StateRenderer::render)
    }
}
