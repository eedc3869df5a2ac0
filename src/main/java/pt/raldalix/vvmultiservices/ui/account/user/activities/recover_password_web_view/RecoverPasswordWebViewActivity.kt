/*
 * Opens the recover-password page in the shared web view, with a title from a string resource and
 * the token query parameter copied from the launching intent's data URI. Each creation also
 * records a recover-password analytics event.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password_web_view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import navigation.openActivity
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.web_view.activity.WebViewActivity
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity

class RecoverPasswordWebViewActivity : WebViewActivity() {

    companion object Launcher {
        fun launch(context: Context, urlToOpen: Uri, startNewTask: Boolean = true) {
            context.openActivity(
                RecoverPasswordWebViewActivity::class.java,
                urlToOpen,
                startNewTask
            )
        }
    }

    private val webViewTitle: String by lazy {
        getString(R.string.screen_recover_password_web_view_title)
    }

    override fun getTitleText(): String = webViewTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsRepository.trackRecoverPassword()
    }

    /**
     * If the intent data's query holds token=abc, the result is the recover-password URL from
     * urlRepository with token=abc appended as a query parameter.
     */
    override fun getBaseUrl(): String {
        return WebViewBaseActivity.toBuilder(
            urlRepository.getRecoverPasswordUrl()
        ).appendToken().toString()
    }

    private fun Uri.Builder.appendToken(): Uri.Builder {
        // With no intent data, an empty string is parsed. If there is no token, getQueryParameter
        // returns null, and that null is passed on as the value.
        val urlWithParameters = Uri.parse(intent?.data?.toString().orEmpty())
        return appendQueryParameter("token", urlWithParameters.getQueryParameter("token"))
    }
}
