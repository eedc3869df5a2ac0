/*
 * Shows the loyalty site in a web view, starting from a URL chosen by a start-mode extra, and
 * watches navigation for redirect and exit links. Intercepted links are pushed through a subject
 * that the LoyaltyWebView interface exposes. The states rendered in return show loading, show an
 * error dialog, load a new URL, or leave the flow. Where leaving goes depends on a second extra:
 * either finish back to the caller or open MainActivity.
 */
package pt.raldalix.vvmultiservices.ui.loyalty.web_view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import loyaltyweb.LoyaltyWebView
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.fragment.dialog.showErrorDialog
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity

class LoyaltyWebViewActivity :
    WebViewBaseActivity<LoyaltyWebView, LoyaltyWebViewPresenter, LoyaltyWebViewState>(),
    LoyaltyWebView {

    companion object {
        fun start(context: Context, startModel: Boolean, finishActivity: Boolean = false) {
            val intent = Intent(context, LoyaltyWebViewActivity::class.java).apply {
                putExtra("EXTRA_START_MODEL", startModel)
                putExtra("EXTRA_FINISH_ACTIVITY", finishActivity)
            }
            context.startActivity(intent)
        }
    }

    override val webViewTitle: String by lazy {
        getString(R.string.advantages)
    }

    override var url: String? = null

    private val isStartModel: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_START_MODEL", false)
    }

    private val isFinishActivity: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_FINISH_ACTIVITY", false)
    }

    // Observables
    private val uriSubject = PublishSubject.create<Pair<Boolean, Uri>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading stays visible from creation until a rendered state changes it.
        showLoading()
    }

    // region WebViewBaseActivity
    override fun shouldInterceptUrl(uri: Uri): Boolean {
        // Prefix match, ignoring case, against both redirect variants (true and false).
        val isLoyaltyUrl = uri.toString().startsWith(urlRepository.getLoyaltyRedirectUrl(true), true) ||
            uri.toString().startsWith(urlRepository.getLoyaltyRedirectUrl(false), true)
        // The exit URL instead matches anywhere in the string and is case-sensitive. An exit link
        // that is not a redirect emits Pair(false, uri).
        return if (uri.toString().contains(urlRepository.getLoyaltyExitUrl(), false) || isLoyaltyUrl) {
            // A PublishSubject delivers only to current subscribers, so a link intercepted before
            // anything subscribes to interceptedUris is dropped.
            uriSubject.onNext(Pair(isLoyaltyUrl, uri))
            true
        } else {
            super.shouldInterceptUrl(uri)
        }
    }

    override fun render(viewState: LoyaltyWebViewState) {
        super.render(viewState)

        when (viewState) {
            is LoyaltyWebViewState.Loading -> {
                showLoading()
            }
            is LoyaltyWebViewState.Error -> {
                showError()
                showErrorDialog(viewState.error)
            }
            is LoyaltyWebViewState.UriReceived -> {
                // With the default finishActivity of false, MainActivity is started and this
                // activity is not finished here.
                if (viewState.shouldClose) {
                    if (isFinishActivity) {
                        finish()
                    } else {
                        MainActivity.start(this)
                    }
                } else {
                    loadUrl(viewState.uri.toString())

                    showContent()
                }
            }
        }
    }
    // endregion

    // region LoyaltyWebView
    override fun interceptedUris(): Observable<Pair<Boolean, Uri>> {
        return uriSubject
    }

    /**
     * Emits the single loyalty URL for the current start mode.
     */
    override fun startInitialLoad(): Observable<String> {
        return Observable.just(
            urlRepository.getLoyaltyUrl(isStartModel).toBaseUriBuilder().toString()
        )
    }
    // endregion
}
