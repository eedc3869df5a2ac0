package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice

import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.ConsumptionApiResponse
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.LocationApiResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * One activity of the user as GET activities answers it.
 */
data class ActiveServicesApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("profileId") val profileId: String,
    @SerializedName("status") val status: ActivityStatusApiResponse,
    @SerializedName("startDate") val startDate: Date? = null,
    @SerializedName("endDate") val endDate: Date? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("metadata") val metadata: String? = null,
    @SerializedName("type") val type: TypeEnum,
    @SerializedName("consumption") val consumption: ConsumptionApiResponse? = null,
    @SerializedName("location") val location: LocationApiResponse? = null
) : Serializable
