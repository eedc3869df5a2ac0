/*
 * Hosts the password recovery steps from the navigation_recover_password graph, started through
 * launch.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password.activity

import android.content.Context
import android.content.Intent
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class RecoverPasswordActivity : StepActivity(R.navigation.navigation_recover_password) {

    /**
     * Empty on purpose: a step back press triggers no extra action here.
     */
    override fun onBackPressedStep() {}

    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, RecoverPasswordActivity::class.java))
    }
}
