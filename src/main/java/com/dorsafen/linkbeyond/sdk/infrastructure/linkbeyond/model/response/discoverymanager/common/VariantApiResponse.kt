/*
 * Describes one variant in a discovery-manager response, mapped by Gson from JSON keys. It nests
 * the working-period, duration, price and pay-as-you-go price models from this package, plus the
 * availability and consumption models from the common package. Only code, name, description,
 * workingPeriod and price are non-nullable.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.ConsumptionApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys payg, paygPrice and product are renamed to isPayGo, payGoPrice and productList.
 * Gson does not run this constructor, so the null defaults apply only when Kotlin code builds the
 * object.
 */
data class VariantApiResponse(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("voiceName") val voiceName: String? = null,
    @SerializedName("synonym") val synonym: List<String>? = null,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("workingPeriod") val workingPeriod: WorkingPeriodApiResponse,
    @SerializedName("duration") val duration: DurationApiResponse? = null,
    @SerializedName("consumption") val consumption: ConsumptionApiResponse? = null,
    @SerializedName("availability") val availability: AvailabilityApiResponse? = null,
    @SerializedName("metadata") val metadata: String? = null,
    @SerializedName("price") val price: PriceApiResponse,
    @SerializedName("payg") val isPayGo: Boolean? = null,
    @SerializedName("paygPrice") val payGoPrice: PayGoPriceApiResponse? = null,
    @SerializedName("product") val productList: List<ProductApiResponse>? = null
)
