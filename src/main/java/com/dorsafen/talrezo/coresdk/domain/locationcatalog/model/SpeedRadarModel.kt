/*
 * Carries a speed radar's limit, kilometre point and two direction endpoints as nullable strings
 * in a Serializable value.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import java.io.Serializable

data class SpeedRadarModel(
    val speedLimit: String?,
    val kmPoint: String?,
    val directionFrom: String?,
    val directionTo: String?,
) : Serializable
