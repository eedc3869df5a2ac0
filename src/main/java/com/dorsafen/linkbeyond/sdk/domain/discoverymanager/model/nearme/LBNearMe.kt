/*
 * Serializable result bundling a GeoJSON fence, an optional refresh period, an overflow flag and a
 * non-null list of near-me objects.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import java.io.Serializable

data class LBNearMe(
    val extendedFence: ILBGeoJson,
    val refreshPeriod: Long?,
    val isLocationOverflow: Boolean,
    val nearMeObjectList: List<LBNearMeObject>
) : Serializable
