/*
 * Opens the parking map flow: a wrapper activity hosting the parking map navigation graph. It
 * enters with a left slide transition and forces the bottom navigation hidden.
 */
package pt.raldalix.vvmultiservices.ui.map.parking_map.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity

import databinding.ParkingMapBinding

import viewmodel.RouteViewModel

class ParkingMapActivity : BaseVVWrapperActivity<Any, RouteViewModel>(
    navigationGraph = R.navigation.navigation_parking_map
) {
    companion object {

        /**
         * Launches with a plain explicit intent that carries no extras or flags.
         */
        fun start(context: Context) {
            Intent(context, ParkingMapActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate, ahead of the wrapper's own setup.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        super.onCreate(savedInstanceState)
        (viewBinding as ParkingMapBinding).apply {
            bottomNavigationView.setForceVisibilityGone(true)
        }
    }
}
