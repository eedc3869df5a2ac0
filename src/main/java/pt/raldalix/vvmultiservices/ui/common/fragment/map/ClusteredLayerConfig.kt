/*
 * Styles a Mapbox circle layer as grey-blue circles of radius 18 with a 2-wide white outline,
 * limited to features that are clusters.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

private object ClusteredLayerConfig : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.apply {
            circleColor(Expression.rgb(73.0, 82.0, 100.0))
            circleRadius(18.0)
            circleStrokeWidth(2.0)
            circleStrokeColor(Expression.rgb(255.0, 255.0, 255.0))
            // Keeps only features whose point_count is greater than 0, so the circles mark
            // clusters.
            filter(Expression.gt(Expression.get("point_count"), Expression.literal(0L)))
        }
    }
}
