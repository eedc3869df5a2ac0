/*
 * Start arguments for route screens that add location details and a service id to the inherited
 * toolbar fields. Parcelize generates the parcel code from all seven constructor properties.
 */
package pt.talrezo.library.ui.model

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoutesFragmentsStartModel(
    val toolbarColor: String? = null,
    val toolbarGradientColor: String? = null,
    override val viewToUpdate: String? = null,
    val locationCoordinates: Coordinates? = null,
    val locationAddress: String? = null,
    val locationTitle: String? = null,
    val serviceId: Int? = null,
    ) : GeocodingStartModel(
    toolbarColor = toolbarColor,
    toolbarGradientColor = toolbarGradientColor,
    viewToUpdate = viewToUpdate
)
