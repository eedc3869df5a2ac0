/*
 * Hosts the forgot-email steps from the navigation_forgot_email graph and sends a step back press
 * to the auth screen.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.forgot_email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class ForgotEmailFlowActivity : StepActivity(R.navigation.navigation_forgot_email) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachNavigationListener(this)
    }

    private fun openAuth() = AuthActivity.launch(this)

    /**
     * Back from any step launches AuthActivity; nothing here finishes this activity.
     */
    override fun onBackPressedStep() {
        openAuth()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ForgotEmailFlowActivity::class.java))
        }
    }
}
