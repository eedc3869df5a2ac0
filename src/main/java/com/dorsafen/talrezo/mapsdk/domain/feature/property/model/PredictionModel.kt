/*
 * Serializable record where schedule and color are required, id and lastUpdated nullable.
 */
package com.dorsafen.talrezo.mapsdk.domain.feature.property.model

import java.io.Serializable

data class PredictionModel(
    val id: String?,
    val lastUpdated: Long?,
    val schedule: String,
    val color: String
) : Serializable
