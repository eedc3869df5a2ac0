package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import pt.talrezo.clientes.R
import wt.ContextColors

private object RouteLineLayerConfig : (LineLayerDsl) -> Unit {

    override fun invoke(lineLayer: LineLayerDsl) {
        lineLayer.apply {
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)
            // The color is looked up through ContextColors each time the layer is configured, not
            // once when this object is created.
            lineColor(ContextColors.getColor(R.color.vv_grey_4))
            visibility(Visibility.VISIBLE)
            lineWidth(8.0)
        }
    }
}
