/*
 * Fills a GeoJSON source builder with the given features and turns clustering on, merging points
 * within a radius of 50 into clusters.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

private class ClusteredSourceConfig(
    private val features: List<Feature>
) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.apply {
            featureCollection(FeatureCollection.fromFeatures(features))
            cluster(true)
            // Above zoom 14 the source stops clustering and the points appear one by one.
            clusterMaxZoom(14)
            clusterRadius(50)
        }
    }
}
