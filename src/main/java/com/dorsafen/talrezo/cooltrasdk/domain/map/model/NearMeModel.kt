/*
 * Pairs a list of locations with optional map bounds, and only the bounds may be null.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import java.io.Serializable

data class NearMeModel(
    val locations: List<LocationModel>,
    val bounds: NearMeBoundsModel?
): Serializable
