package com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature

import androidx.annotation.DrawableRes
import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.ranges.LongRange

/**
 * Example of getName: simpleName "Radar", id 3, range 0..13 gives "Radar_3_minZoom0_maxZoom13".
 */
interface IServiceFeatureConfiguration {

    /**
     * The filters in ServiceFeatureMapConfigurationKt select configurations by comparing this id
     * with DigitalServiceType ids.
     */
    val id: Int

    /**
     * The match expression to filter the service feature layer
     */
    val matchExpression: Expression? get() = null

    /**
     * Simple name used for identifying the configuration
     */
    val simpleName: String

    /**
     * Get the unique name of the icon to be used in the service feature layer
     *
     * @param zoomRange the range of zoom levels to consider
     *
     * @return the unique combination of simpleName_id_minZoom_maxZoom
     */
    fun getName(zoomRange: LongRange) =
        "${simpleName}_${id}_minZoom${zoomRange.first}_maxZoom${zoomRange.last}"

    /**
     * Get the drawable resource of the icon to be used in the service feature layer
     *
     * @param zoomRange the range of zoom levels to consider
     *
     * @return the resource id of the drawable
     */
    @DrawableRes
    fun getDrawable(zoomRange: LongRange): Int
}
