/*
 * Fills a GeoJSON source builder with the given features as one feature collection, leaving
 * clustering and other source options unset.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

private class FeaturesSourceConfig(
    private val features: List<Feature>
) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.featureCollection(FeatureCollection.fromFeatures(features))
    }
}
