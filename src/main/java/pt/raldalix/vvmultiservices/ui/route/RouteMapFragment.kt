/*
 * Map fragment reusing BaseMapFragment and supplying only its localized title.
 */
package pt.raldalix.vvmultiservices.ui.route

import hb0.BaseMapFragment
import pt.talrezo.clientes.R

class RouteMapFragment : BaseMapFragment() {
    override val title: String get() = getString(R.string.route_fragment_title)
}
