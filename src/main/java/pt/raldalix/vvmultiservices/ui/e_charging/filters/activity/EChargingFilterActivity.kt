/*
 * Hosts the e-charging filters navigation graph. It is opened from a fragment so that the chosen
 * filters come back through that fragment's onActivityResult.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.filters.activity

import android.content.Intent

import androidx.fragment.app.Fragment

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity

import route.RouteViewModel

class EChargingFilterActivity : BaseVVWrapperActivity<Any, RouteViewModel>(R.navigation.navigation_e_charging_filters) {
    override val isSlideTransitionEnabled = true

    companion object {

        fun startForResult(fragment: Fragment) {
            // The caller must match request code 100 when reading the result.
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), EChargingFilterActivity::class.java), 100
            )
        }
    }
}
