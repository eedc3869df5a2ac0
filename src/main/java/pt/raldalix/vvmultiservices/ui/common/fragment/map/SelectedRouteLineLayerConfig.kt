package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import pt.talrezo.clientes.R
import wt.ContextColors

private object SelectedRouteLineLayerConfig : (LineLayerDsl) -> Unit {

    override fun invoke(lineLayer: LineLayerDsl) {
        lineLayer.apply {
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)
            // Uses the same vv_grey_4 color as RouteLineLayerConfig, so selected and plain route
            // lines look alike here.
            lineColor(ContextColors.getColor(R.color.vv_grey_4))
            visibility(Visibility.VISIBLE)
            lineWidth(8.0)
        }
    }
}
