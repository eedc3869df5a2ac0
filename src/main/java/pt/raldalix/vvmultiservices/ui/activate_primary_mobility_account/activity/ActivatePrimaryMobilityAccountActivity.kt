/*
 * Runs the activate-primary-mobility-account steps by passing its navigation graph to
 * StepActivity. start launches it from a fragment through ActivityNavigator, and finishing the
 * flow triggers no extra action here.
 */
package pt.raldalix.vvmultiservices.ui.activate_primary_mobility_account.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class ActivatePrimaryMobilityAccountActivity : StepActivity(R.navigation.navigation_activate_primary_mobility_account) {

    companion object {
        fun start(fragment: Fragment) {
            ActivityNavigator.startActivity(fragment, Intent(fragment.context, ActivatePrimaryMobilityAccountActivity::class.java))
        }
    }

    override fun onFlowFinished() {
    }
}
