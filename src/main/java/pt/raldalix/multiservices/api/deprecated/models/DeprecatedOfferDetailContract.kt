/*
 * Describes one detail entry of an offer as Gson reads it from JSON, with each property bound to a
 * capitalised key through @SerializedName. Every property is nullable and defaults to null, so a
 * key the payload omits or sends as null leaves that property null instead of failing the read,
 * and callers must null-check each one. The nested ItemType enum turns the ItemType string into
 * one of three constants.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import models.Image
import models.Price
import models.PointOfInterest

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use to build an instance before setting the fields it finds.
 */
data class DeprecatedOfferDetailContract(
        @SerializedName("Id")
    val id: Int? = null,
        @SerializedName("OrderNumber")
    val orderNumber: Int? = null,
        @SerializedName("IsAgregated")
    val isAgregated: Boolean? = null,
        @SerializedName("IsExtra")
    val isExtra: Boolean? = null,
        @SerializedName("IsOptionalDetail")
    val isOptionalDetail: Boolean? = null,
        @SerializedName("IsSoldOut")
    val isSoldOut: Boolean? = null,
        @SerializedName("MinAllowed")
    val minAllowed: Int? = null,
        @SerializedName("MaxAllowed")
    val maxAllowed: Int? = null,
        @SerializedName("Images")
    val images: List<Image>? = null,
        @SerializedName("Prices")
    val prices: List<Price>? = null,
        @SerializedName("ItemName")
    val itemName: String? = null,
        @SerializedName("ItemTitle")
    val itemTitle: String? = null,
        @SerializedName("ItemCheckoutTitle")
    val itemCheckoutTitle: String? = null,
        @SerializedName("ItemExtraTitle")
    val itemExtraTitle: String? = null,
        @SerializedName("ItemShortDescription")
    val itemShortDescription: String? = null,
        @SerializedName("ItemDescription")
    val itemDescription: String? = null,
        @SerializedName("ItemConditionsTitle")
    val itemConditionsTitle: String? = null,
        @SerializedName("ItemConditions")
    val itemConditions: String? = null,
        @SerializedName("ItemPOI")
    val itemPOI: PointOfInterest? = null,
        @SerializedName("ItemReference")
    val itemReference: String? = null,
        @SerializedName("AvailableAmount")
    val availableAmount: Int? = null,
        @SerializedName("IsAdvantage")
    val isAdvantage: Boolean? = null,
        @SerializedName("ItemType")
    val itemType: ItemType? = null,
        @SerializedName("FontIconName")
    val fontIconName: String? = null,
        @SerializedName("VideoTitle")
    val videoTitle: String? = null,
        @SerializedName("VideoURL")
    val videoURL: String? = null
) {

    // Gson matches the incoming string against each constant's @SerializedName, not the private
    // value field; a string matching none yields null for itemType, the same as a missing key.
    enum class ItemType(private val value: String) {
        @SerializedName("Partner")
        Partner("Partner"),
        @SerializedName("Toll")
        Toll("Toll"),
        @SerializedName("Fuel")
        Fuel("Fuel");
    }
}
