/*
 * Gson model for one priority entry: a type string plus a nullable service type id and interval.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class PriorityRemoteEntity(
    @SerializedName("type") val type: String,
    @SerializedName("serviceTypeId") val serviceTypeId: Int?,
    @SerializedName("interval") val interval: Int?
)
