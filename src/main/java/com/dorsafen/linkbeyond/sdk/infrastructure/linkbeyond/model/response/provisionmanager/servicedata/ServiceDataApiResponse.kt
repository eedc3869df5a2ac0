/*
 * Holds one service entry decoded by Gson from a provision manager response. It nests variant,
 * operator, currency, GPS, product info and activity step response models under a single offer and
 * service identity.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.CurrencyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The JSON key "price" is read into maxPrice, so the property can be renamed while the wire name
 * stays the same. Only operatorData, pricePrefix, maxPrice and activityStep are declared nullable.
 * Gson fills fields by reflection, so when a key is missing it may leave a non-null property null
 * instead of using a Kotlin default.
 */
data class ServiceDataApiResponse(
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("group")
    val group: String,
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("longName")
    val longName: String,
    @SerializedName("variant")
    val variant: ActivityVariantApiResponse,
    @SerializedName("publisherId")
    val publisherId: String,
    @SerializedName("operatorData")
    val operatorData: OperatorDataApiResponse? = null,
    @SerializedName("roaming")
    val roaming: Boolean,
    @SerializedName("typeId")
    val typeId: String,
    @SerializedName("typeIcon")
    val typeIcon: String,
    @SerializedName("pricePrefix")
    val pricePrefix: String? = null,
    @SerializedName("price")
    val maxPrice: BigDecimal? = null,
    @SerializedName("currency")
    val currency: CurrencyApiResponse,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("location")
    val location: String,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("gps")
    val gps: GeoJsonApiResponse,
    @SerializedName("productInfo")
    val productInfoList: List<ProductInfoApiResponse>,
    @SerializedName("activityStep")
    val activityStep: ActivityStepApiResponse? = null
)
