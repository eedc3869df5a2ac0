/*
 * Hosts the roadside assistance navigation graph inside the common wrapper activity, and start
 * launches it for a result from a fragment through ActivityNavigator.
 */
package pt.raldalix.vvmultiservices.ui.roadside_assistance.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity
import viewmodel.RouteViewModel

class RoadsideAssistanceActivity : BaseVVWrapperActivity<Any, RouteViewModel>(
    R.navigation.navigation_map_roadside_assistance
) {

    companion object {

        fun start(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), RoadsideAssistanceActivity::class.java)
            // Code that handles this result must check for request code 201.
            ActivityNavigator.startActivityForResult(
                from = fragment,
                to = intent,
                requestCode = 201
            )
        }
    }

}
