/*
 * Models one transaction record read from the remote JSON. @SerializedName binds each property to
 * its JSON key, and the consumption, location and cost parts are held in their own response types.
 * Implementing Serializable allows java.io serialization, which also needs any non-null nested
 * value to be serializable.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.transactions

import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.ConsumptionApiResponse
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.CostApiResponse
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.LocationApiResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Only duration, consumption, location, cost and metadata are nullable and default to null. The
 * id, profileId, both dates and operatorName are declared non-null.
 */
data class TransactionApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("profileId") val profileId: String,
    @SerializedName("startDate") val startDate: Date,
    @SerializedName("endDate") val endDate: Date,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("consumption") val consumption: ConsumptionApiResponse? = null,
    @SerializedName("operatorName") val operatorName: String,
    @SerializedName("location") val location: LocationApiResponse? = null,
    @SerializedName("cost") val cost: CostApiResponse? = null,
    @SerializedName("metadata") val metadata: String? = null
) : Serializable
