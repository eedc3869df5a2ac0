/*
 * Holds one charging transaction as Gson reads it from JSON, with each property bound to the key
 * in its SerializedName annotation. Dates stay unparsed strings. Duration, consumption, location
 * and cost may be null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.transactions

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.ECConsumptionApiResponse
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.ECCostApiResponse
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.ECLocationApiResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable means Java serialization of an instance also requires the nested
 * consumption, location and cost objects to be serializable.
 */
data class ECTransactionApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("profileId") val profileId: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("consumption") val consumption: ECConsumptionApiResponse? = null,
    @SerializedName("operatorName") val operatorName: String,
    @SerializedName("location") val location: ECLocationApiResponse? = null,
    @SerializedName("cost") val cost: ECCostApiResponse? = null,
): Serializable
