/*
 * Opens the route map screen with a RoutesFragmentsStartModel stored in the intent under one extra
 * key. Callers can use a plain start or start it for a result.
 */
package pt.raldalix.vvmultiservices.ui.route.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import hn.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity
import z10.RouteViewModel

class RouteActivity : BaseVVWrapperActivity<Any, RouteViewModel>(R.navigation.navigation_route_map) {
    companion object {
        fun start(context: Context, routesFragmentsStartModel: RoutesFragmentsStartModel) {
            Intent(context, RouteActivity::class.java).apply {
                putExtra("EXTRA_START_MODEL", routesFragmentsStartModel)
            }.also { intent ->
                context.startActivity(intent)
            }
        }

        fun startForResult(fragment: Fragment, routesFragmentsStartModel: RoutesFragmentsStartModel) {
            Intent(fragment.requireContext(), RouteActivity::class.java).apply {
                // Started through ActivityNavigator with request code 202, so result handling has
                // to match on that code.
                putExtra("EXTRA_START_MODEL", routesFragmentsStartModel)
            }.also { intent ->
                ActivityNavigator.startActivityForResult(fragment, intent, 202)
            }
        }
    }
}
