/*
 * Serializable pair of coordinates giving the south-west and north-east corners of an area.
 */
package com.dorsafen.talrezo.multiservices.domain.cooltra.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class NearByBoundsModel(
    val southWestBound: CoordinatesModel,
    val northEastBound: CoordinatesModel
) : Serializable
