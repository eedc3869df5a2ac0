/*
 * Opens the register-password page in a web view. getBaseUrl builds the base URL from
 * registerPasswordUrl and copies the token query parameter from the URI the activity was started
 * with. start launches the activity with that URI.
 */
package pt.raldalix.vvmultiservices.ui.register.password_web_view.activity

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import extensions.openActivity
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.web_view.activity.WebViewActivity
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity

class RegisterPasswordWebViewActivity : WebViewActivity() {

    private val webViewTitle: String by lazy {
        getString(R.string.screen_register_password_web_view_title)
    }

    override fun getBaseUrl(): String {
        val baseUrl = WebViewBaseActivity.buildUrl(urlRepository.registerPasswordUrl)
        // With no intent data, this falls back to an empty string, so no token is found.
        val token = intent?.data?.toString() ?: ""
        val uri = token.toUri()

        // Example: if started with a URI carrying token=abc, the result is the base URL with
        // token=abc appended.
        return baseUrl
            .appendQueryParameter("token", uri.getQueryParameter("token"))
            .toString()
    }

    companion object {
        /**
         * Hands the class, the URI and newTask to openActivity; newTask defaults to true.
         */
        fun start(context: Context, uri: Uri, newTask: Boolean = true){
            context.openActivity(
                (RegisterPasswordWebViewActivity::class.java),
                uri,
                newTask
            )
        }
    }

    override fun getTitleText(): String = webViewTitle
}
