/*
 * Opens the change-email flow, whose steps come from the navigation graph passed to StepActivity.
 * Finishing the last step triggers nothing extra here.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_email

import android.content.Context
import android.content.Intent
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class ChangeEmailActivity : StepActivity(R.navigation.navigation_change_email) {

    override fun onStepCompleted() {
    }

    companion object {

        /**
         * A null context makes this call do nothing.
         */
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, ChangeEmailActivity::class.java))
        }
    }
}
