/*
 * Map screen on BaseMapFragment2 that only takes its title from a string resource and reports the
 * route as not visible.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.tolls.fragments.tolls_map

import map.BaseMapFragment2
import pt.talrezo.clientes.R

class TollsMapFragment : BaseMapFragment2() {

    override fun getTitle(): String {
        return getString(R.string.tolls_calculator_card_view_btn)
    }

    override fun isRouteVisible(): Boolean {
        return false
    }
}
