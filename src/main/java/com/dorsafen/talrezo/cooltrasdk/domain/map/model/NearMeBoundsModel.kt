/*
 * Holds a rectangular map area given by its south-west and north-east corner coordinates.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class NearMeBoundsModel(
    val southWestBound: CoordinatesModel,
    val northEastBound: CoordinatesModel
): Serializable
