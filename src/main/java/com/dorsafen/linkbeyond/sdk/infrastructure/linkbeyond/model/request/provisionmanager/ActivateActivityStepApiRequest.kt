/*
 * Request body for activating an activity step; each JSON key is set by @SerializedName and
 * matches its property name.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

/**
 * Only serviceInfo, locationId and userAccessRequest have no defaults, so construction needs them;
 * the offer, product, account, vehicle and wallet references may be omitted.
 */
data class ActivateActivityStepApiRequest(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("serviceInfo")
    val serviceInfo: ServiceInfoApiRequest,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("productInfo")
    val productInfo: ProductInfoApiRequest? = null,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("vehicleId")
    val vehicleId: String? = null,
    @SerializedName("walletId")
    val walletId: String? = null,
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
)
