/*
 * Gson model of one discovered service, nesting the property, price, pay-as-you-go price, product,
 * variant, working period, duration, consumption and availability models. Only the SerializedName
 * keys decide the JSON mapping, so isPayGo, productList and variantList read the keys payg,
 * product and variant.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.ConsumptionApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Some parameters lack defaults, so Kotlin emits no no-argument constructor. If Gson builds the
 * object without calling the constructor, the = null defaults are skipped, and absent keys leave
 * even non-null fields such as name null.
 */
data class ServiceApiResponse(
    @SerializedName("group")
    val group: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("voiceName")
    val voiceName: String? = null,
    @SerializedName("synonym")
    val synonym: List<String>? = null,
    @SerializedName("description")
    val description: String,
    @SerializedName("property")
    val property: List<PropertyApiResponse>,
    @SerializedName("image")
    val image: String,
    @SerializedName("workingPeriod")
    val workingPeriod: WorkingPeriodApiResponse? = null,
    @SerializedName("duration")
    val duration: DurationApiResponse? = null,
    @SerializedName("consumption")
    val consumption: ConsumptionApiResponse? = null,
    @SerializedName("availability")
    val availability: AvailabilityApiResponse? = null,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("price")
    val price: PriceApiResponse? = null,
    @SerializedName("payg")
    val isPayGo: Boolean? = null,
    @SerializedName("paygPrice")
    val paygPrice: PayGoPriceApiResponse? = null,
    @SerializedName("product")
    val productList: List<ProductApiResponse>,
    @SerializedName("variant")
    val variantList: List<VariantApiResponse>? = null
)
