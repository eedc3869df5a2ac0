/*
 * Concrete web page screen that pairs the generic web view base with WebViewPresenter; start packs
 * the URL and title into the extras that the base class reads lazily.
 */
package pt.raldalix.vvmultiservices.ui.web_view.activity

import android.content.Context
import android.content.Intent
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity
import qh0.WebViewPresenter
import qh0.WebViewViewState
import rh0.WebViewBaseView

open class WebViewActivity :
    WebViewBaseActivity<WebViewBaseView<WebViewViewState>, WebViewPresenter, WebViewViewState>() {

    companion object {
        fun start(context: Context?, url: String, pageTitle: String?) {
            // With a null context nothing is launched and no error is raised.
            if (context != null) {
                val intent = Intent(context, WebViewActivity::class.java)

                // These keys must match the ones WebViewBaseActivity reads, or the screen opens
                // with no URL or title.
                intent.putExtra("EXTRA_URL", url)
                intent.putExtra("EXTRA_TITLE", pageTitle)
                context.startActivity(intent)
            }
        }
    }
}
