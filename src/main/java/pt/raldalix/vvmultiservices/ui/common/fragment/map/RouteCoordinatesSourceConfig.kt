/*
 * Builds a GeoJSON source holding one point at the first route's destination, with that point's
 * latitude and longitude also stored as number properties.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import pt.raldalix.vvmultiservices.ui.route.common_models.RouteDetails

private class RouteCoordinatesSourceConfig(
    private val routes: List<RouteDetails>
) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(builder: GeoJsonSource.Builder) {
        // Only routes[0] is read: an empty list throws IndexOutOfBoundsException, and a null
        // destinyCoordinates throws NullPointerException.
        val feature = Feature.fromGeometry(
            Point.fromLngLat(
                routes[0].destinyCoordinates!!.longitude,
                routes[0].destinyCoordinates!!.latitude
            )
        ).apply {
            // Point.fromLngLat takes longitude first, whereas these properties name each value, so
            // readers of the feature need not know that order.
            addNumberProperty("latitude", routes[0].destinyCoordinates!!.latitude)
            addNumberProperty("longitude", routes[0].destinyCoordinates!!.longitude)
        }
        builder.featureCollection(FeatureCollection.fromFeature(feature))
    }
}
