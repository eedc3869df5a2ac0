/*
 * Describes one digital service inside a profile summary; Gson fills each property from the JSON
 * key of the same name, and the available actions arrive as one string.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model

import com.google.gson.annotations.SerializedName

data class DigitalServiceSummaryEntity(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("availableActions")
    val availableActions: String
)
