/*
 * Presents the no-session overlay, which sends the user from a NoSessionView to login,
 * registration, help, FAQs or contacts. The activity builds its view lazily and registers itself
 * as the view's listener. loadFaqs returns the initial-state stream, and render hands the loaded
 * FAQ URL to the view's FAQs button. Each listener callback starts something else: login launches
 * AuthActivity, register and close open deep links built from string resources, and help and FAQs
 * open URLs.
 */
package pt.raldalix.vvmultiservices.ui.no_session_overlay.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import extensions.openUrl
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import nosessioncontract.NoSessionContract
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.account.views.NoSessionView
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import repository.UrlRepository

class NoSessionOverlayActivity
  :
  OverlayActivity<NoSessionView, NoSessionContract, NoSessionOverlayPresenter, NoSessionOverlayViewState>(),
  NoSessionView.NoSessionListener,
  NoSessionContract {
  companion object Launcher {
    fun launch(context: Context) {
      context.startActivity(Intent(context, NoSessionOverlayActivity::class.java))
    }
  }

  // Must be injected before onHelp runs, or the lateinit access throws.
  @Inject lateinit var urlRepository: UrlRepository

  // The listener is attached inside the lazy block, so the single view instance always calls back
  // into this activity.
  private val overlayView: NoSessionView by lazy {
    NoSessionView(this)
      .apply { setListener(this@NoSessionOverlayActivity) }
  }

  override fun createOverlayView(): NoSessionView = overlayView

  override fun loadFaqs(): Observable<Unit> = observeInitialState()

  override fun render(viewState: NoSessionOverlayViewState) {
    when (viewState) {
      is NoSessionOverlayViewState.FaqsLoaded ->
        createOverlayView().setupFaqsButton(faqsUrl = viewState.faqsUrl)
    }
  }

  override fun onFaqs(url: String) {
    openUrl(url = url)
  }

  override fun onLogin() {
    AuthActivity.launch(context = this)
  }

  override fun onRegister() {
    MainActivity.openDeepLink(this, Uri.parse(getString(R.string.deep_link_about)))
  }

  override fun onHelp() {
    openUrl(urlRepository.helpUrl())
  }

  // Closing goes to the contacts deep link through MainActivity; finish is not called here.
  override fun onClose() {
    MainActivity.openDeepLink(this, Uri.parse(getString(R.string.deep_link_contacts)))
  }
}
