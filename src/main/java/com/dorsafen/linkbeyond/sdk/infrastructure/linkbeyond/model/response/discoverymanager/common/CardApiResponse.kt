/*
 * Describes one card as Gson reads it from a discovery-manager JSON response, with nested response
 * types for the location, operator, pricing, buttons and other sub-objects. Each property is bound
 * to its JSON key by @SerializedName rather than by its Kotlin name. A property can therefore be
 * renamed without changing the JSON it reads, while editing an annotation string changes which key
 * is read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBCardVisibility
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.ConsumptionApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from their property names: offer fills offerId, property fills propertyList,
 * payg fills isPayGo and gotoButton fills isGoToButtonVisible. The first eleven properties,
 * offerId through propertyList, have no default and must be passed when a card is built in code.
 * The rest are nullable and default to null.
 */
data class CardApiResponse(
    @SerializedName("offer")
    val offerId: String,
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("roaming")
    val roaming: Boolean,
    @SerializedName("location")
    val location: LocationApiResponse,
    @SerializedName("type")
    val type: String,
    @SerializedName("operator")
    val operator: OperatorApiResponse,
    @SerializedName("visibility")
    val visibility: LBCardVisibility,
    @SerializedName("description")
    val description: String,
    @SerializedName("property")
    val propertyList: List<PropertyApiResponse>,
    @SerializedName("serviceImage")
    val serviceImage: String? = null,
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
    @SerializedName("service")
    val serviceList: List<ServiceApiResponse>? = null,
    @SerializedName("payg")
    val isPayGo: Boolean? = null,
    @SerializedName("paygPrice")
    val payGoPrice: PayGoPriceApiResponse? = null,
    @SerializedName("product")
    val productList: List<ProductApiResponse>? = null,
    @SerializedName("initButton")
    val initButton: InitButtonApiResponse? = null,
    @SerializedName("gotoButton")
    val isGoToButtonVisible: Boolean? = null,
    @SerializedName("paygButton")
    val payGoButton: PayGoButtonApiResponse? = null,
)
