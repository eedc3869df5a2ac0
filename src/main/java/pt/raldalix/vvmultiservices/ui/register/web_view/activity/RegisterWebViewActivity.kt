/*
 * Shows the registration page in the shared web view screen for one fiscal number. start puts the
 * number into the intent extra that the lazy fiscalNumber later reads back, and baseUrl builds the
 * register URL with the origin parameter and that number appended as query parameters.
 */
package pt.raldalix.vvmultiservices.ui.register.web_view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.web_view.activity.WebViewActivity

class RegisterWebViewActivity : WebViewActivity() {

    companion object {

        fun start(context: Context, fiscalNumber: String) {
            val intent = Intent(context, RegisterWebViewActivity::class.java)
            intent.putExtra("EXTRA_START_MODEL", fiscalNumber)
            context.startActivity(intent)
        }
    }

    /**
     * Throws a null-pointer exception if the activity was launched without this extra, so open it
     * through start.
     */
    private val fiscalNumber: String by lazy { intent.getStringExtra("EXTRA_START_MODEL")!! }
    private val webViewTitle by lazy {
        getString(R.string.screen_register_web_view_title)
    }

    override val titleText: String
        get() = webViewTitle

    private fun Uri.Builder.appendFiscalNumber(): Uri.Builder {
        return appendQueryParameter("fiscalNumber", fiscalNumber)
    }

    override val baseUrl: String
        get() = urlRepository.getRegisterUrl()
            .toUriBuilder()
            .appendOriginParameter()
            .appendFiscalNumber()
            .toString()

}
