/*
 * Styles a Mapbox symbol layer to print each cluster's point count as 12-size white text, drawn
 * without collision checks so it is never hidden by other symbols.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

private object ClusterCountLayerConfig : (SymbolLayerDsl) -> Unit {

    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            // point_count is numeric, so it is turned into a string before use as the text field.
            textField(Expression.toString(Expression.get("point_count")))
            textSize(12.0)
            textColor(Color.WHITE)
            textIgnorePlacement(true)
            textAllowOverlap(true)
        }
    }
}
