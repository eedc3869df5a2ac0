/*
 * Shows the success screen after an email change, titled from a string resource.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_email_success

import android.content.Context
import android.content.Intent
import emailsuccess.ChangeEmailSuccessViewModel
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.success.SuccessActivity

class ChangeEmailSuccessActivity : SuccessActivity<Any, ChangeEmailSuccessViewModel>() {

    /**
     * Lazy defers getString until the first getTitleText call, after the activity has a context.
     */
    private val title by lazy { getString(R.string.email_successfully_updated) }

    override fun getTitleText(): String = title

    /**
     * Back opens AuthActivity instead of the default handling, and this screen is not finished
     * here.
     */
    override fun onBackPressed() {
        AuthActivity.launch(this)
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangeEmailSuccessActivity::class.java))
        }
    }
}
