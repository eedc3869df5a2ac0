/*
 * Gson-mapped, serializable holder for a location's parking type and score information; both
 * properties are nullable, so either JSON key may be absent.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.ScoreInformation
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocationMetadata(
    @SerializedName(value = "parking_type")
    val parkingType: String?,
    @SerializedName(value = "scoreInformation")
    val score: ScoreInformation?,
) : Serializable
