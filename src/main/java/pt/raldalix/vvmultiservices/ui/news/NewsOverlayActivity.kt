/*
 * Shows a "what's new" overlay whose content area moves between loading, content and error states
 * as view states arrive. The activity sets the overlay title from a string resource and returns
 * observeInitialState() as its initialization stream. render maps each NewsViewState onto the
 * view's MultiStateView, and for content it passes the news list to the view's pager.
 */
package pt.raldalix.vvmultiservices.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import newscontract.NewsContract
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.news.view.NewsOverlayView

class NewsOverlayActivity :
  OverlayActivity<NewsOverlayView, NewsContract, NewsPresenter, NewsViewState>(),
  NewsContract {
  companion object Launcher {
    fun launch(context: Context?) {
      // A null context makes launch do nothing.
      context?.also {
        it.startActivity(Intent(it, NewsOverlayActivity::class.java))
      }
    }
  }

  /**
   * Being lazy, every createOverlayView call in render gets this one instance, so state changes
   * reach a single view.
   */
  private val overlayView: NewsOverlayView by lazy { NewsOverlayView(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setOverlayTitle(getString(R.string.whats_new))
  }

  override fun createOverlayView(): NewsOverlayView = overlayView

  override fun startInitialization(): Observable<Unit> = observeInitialState()

  override fun render(viewState: NewsViewState) {
    when (viewState) {
      is NewsViewState.Loading ->
        createOverlayView().msv.viewState = MultiStateView.ViewState.LOADING
      is NewsViewState.Content -> {
        createOverlayView().msv.viewState = MultiStateView.ViewState.CONTENT
        createOverlayView().setupView(newsEntity = viewState.news)
      }
      is NewsViewState.Error -> {
        createOverlayView().msv.viewState = MultiStateView.ViewState.ERROR
        // The error state both switches the view and shows an error dialog.
        FragmentDialogs.showError(context = this, error = viewState.error)
      }
    }
  }
}
