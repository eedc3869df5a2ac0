/*
 * Holds the data for one activity step as Gson reads it from a response. Each property is bound to
 * the JSON key named in its SerializedName annotation. Nested objects such as origin, destination,
 * timing, consumption, feedback and config are parsed into their own response classes. Status and
 * price type are read straight into domain enums. Prices use BigDecimal, so decimal amounts are
 * kept exact rather than rounded to binary floating point.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.common.model.enums.LBPriceType
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.ConsumptionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common.LocationApiResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Identifier, status, origin, destination and statusDate are non-null with no default. The start
 * and stop dates are nullable but also have no default. So code that builds this class directly
 * must pass all seven of these, while every other property defaults to null.
 */
data class ActivityStepApiResponse(
    @SerializedName("activityStepId")
    val activityStepId: String,
    @SerializedName("status")
    val status: LBActivityStepStatus,
    @SerializedName("origin")
    val origin: LocationApiResponse,
    @SerializedName("destination")
    val destination: LocationApiResponse,
    @SerializedName("timeData")
    val timeData: TimeDataApiResponse? = null,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("consumption")
    val consumption: ConsumptionApiResponse? = null,
    @SerializedName("phaseProperty")
    val phaseProperty: PhasePropertyApiResponse? = null,
    @SerializedName("serviceButton")
    val serviceButton: ServiceButtonApiResponse? = null,
    @SerializedName("activationInstruction")
    val activationInstruction: String? = null,
    @SerializedName("terminationInstruction")
    val terminationInstruction: String? = null,
    @SerializedName("feedback")
    val feedback: FeedbackApiResponse? = null,
    @SerializedName("config")
    val config: ConfigApiResponse? = null,
    @SerializedName("startActivityStepDate")
    val startActivityStepDate: Long?,
    @SerializedName("stopActivityStepDate")
    val stopActivityStepDate: Long?,
    @SerializedName("statusDate")
    val statusDate: Long,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("price")
    val price: BigDecimal? = null,
    @SerializedName("priceType")
    val priceType: LBPriceType? = null,
    @SerializedName("totalPrice")
    val totalPrice: BigDecimal? = null
)
