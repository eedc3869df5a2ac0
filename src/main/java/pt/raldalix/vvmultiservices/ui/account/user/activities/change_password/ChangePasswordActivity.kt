/*
 * Opens the change-password flow defined by its navigation graph. Completing the last step
 * triggers no extra action.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_password

import android.content.Context
import android.content.Intent
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class ChangePasswordActivity : StepActivity(R.navigation.navigation_change_password) {

    override fun onStepCompleted() = Unit

    companion object {

        /**
         * Unlike ChangeEmailActivity, this takes a non-null context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
    }
}
