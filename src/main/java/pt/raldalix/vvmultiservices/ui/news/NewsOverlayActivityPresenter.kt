/*
 * Produces the news overlay's view state. Each start-initial-loading intent selected by g is
 * passed to F0 with loadInitialState. That stream wraps the news from RemoteConfigInteractor in
 * Loaded, supplies Loading to z0 and builds Error from the thrown value in p0. The result goes to
 * i with StateRenderer::render.
 */
package pt.raldalix.vvmultiservices.ui.news

import pg.o_2
import q90.NewsOverlayActivityIntent
import q90.NewsOverlayActivityViewState
import s10.StateRenderer
import u10.b_2
import xm.RemoteConfigInteractor

class NewsOverlayActivityPresenter(
    private val remoteConfigInteractor: RemoteConfigInteractor
) : b_2<NewsOverlayActivityIntent, NewsOverlayActivityViewState>() {

    /**
     * getNews() runs inside the state stream for each incoming intent, so its errors
     * are mapped to the Error state.
     */
    private fun loadInitialState(): o_2<NewsOverlayActivityViewState> {
        return o_2.d0(Unit)
            .F0 {
                // getNews() runs inside this lambda, not when loadInitialState is called.
                o_2.d0(
                    NewsOverlayActivityViewState.Loaded(remoteConfigInteractor.getNews())
                )
            }
            .k(NewsOverlayActivityViewState::class.java)
            .z0(NewsOverlayActivityViewState.Loading)
            .p0 { NewsOverlayActivityViewState.Error(it) }
    }

    override fun e() {

        val startInitialLoadingViewState = g(NewsOverlayActivityIntent::startInitialLoadingIntent)
            .F0 { loadInitialState() }

        i(startInitialLoadingViewState, StateRenderer::render)
    }
}
