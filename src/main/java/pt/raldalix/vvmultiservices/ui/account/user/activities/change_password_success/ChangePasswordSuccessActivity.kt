/*
 * Shows the success screen after a password change, titled from a string resource. Back keeps its
 * default behavior.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_password_success

import android.content.Context
import android.content.Intent
import passwordsuccess.ChangePasswordSuccessViewModel
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.success.SuccessActivity

class ChangePasswordSuccessActivity : SuccessActivity<Any, ChangePasswordSuccessViewModel>() {

    /**
     * Lazy defers getString until the first getTitleText call, after the activity has a context.
     */
    private val title by lazy { getString(R.string.password_successfully_updated) }

    override fun getTitleText(): String = title

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePasswordSuccessActivity::class.java))
        }
    }
}
