/*
 * Loads the given route's geoJson value into a GeoJSON source builder as its data.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import pt.raldalix.vvmultiservices.ui.route.common_models.RouteDetails

private class RouteSourceConfig(
    private val details: RouteDetails
) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(routeSource: GeoJsonSource.Builder) {
        routeSource.data(details.geoJson)
    }
}
