/*
 * Gson-mapped record of one charging service for a profile. It combines the lifecycle status, the
 * charge type, optional start and end strings, a duration, consumption and location. The status
 * and type enums are matched by constant name from the JSON text.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.activeservice

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.ECConsumptionApiResponse
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.ECLocationApiResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The null defaults apply only to Kotlin callers. Gson skips them, so omitted keys come through as
 * null, even for id, profileId, status and type.
 */
data class ECActiveServicesApiResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("status")
    val status: ECActivityStatusApiResponse,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("type")
    val type: ECTypeApiResponse,
    @SerializedName("consumption")
    val consumption: ECConsumptionApiResponse? = null,
    @SerializedName("location")
    val location: ECLocationApiResponse? = null,
) : Serializable
