/*
 * Holds one offer as read from a JSON payload with Gson, with each capitalised JSON key mapped to
 * a Kotlin property through @SerializedName. Nested lists reuse the suggestion, short-offer and
 * offer-detail models, so a single parse fills the whole tree. The nested State enum turns the
 * offer's status string into a fixed set of constants.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

import suggestions.OfferSuggestion

/**
 * Every property is nullable and defaults to null, so a key absent from the payload stays null and
 * callers must null-check each field. The lists offerSegments and gallery are typed List<Any>, so
 * Gson fills them with its generic types (maps, strings, doubles) rather than model objects.
 */
data class DeprecatedOfferContract(
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("IsSoldOut")
        val isSoldOut: Boolean? = null,
        @SerializedName("FeaturedLabel")
        val featuredLabel: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("LogoParceiro")
        val logoParceiro: String? = null,
        @SerializedName("PriceToolTip")
        val priceToolTip: String? = null,
        @SerializedName("Conditions")
        val conditions: String? = null,
        @SerializedName("ExpirationText")
        val expirationText: String? = null,
        @SerializedName("BeginDate")
        val beginDate: Long? = null,
        @SerializedName("IsNewWarningDuration")
        val isNewWarningDuration: Int? = null,
        @SerializedName("EndDate")
        val endDate: Long? = null,
        @SerializedName("LastDaysWarningDuration")
        val lastDaysWarningDuration: Int? = null,
        @SerializedName("ExpirationDate")
        val expirationDate: Long? = null,
        @SerializedName("DaysToExpirationDate")
        val daysToExpirationDate: Int? = null,
        @SerializedName("TotalAmount")
        val totalAmount: Int? = null,
        @SerializedName("UsedAmount")
        val usedAmount: Int? = null,
        @SerializedName("ReservedAmount")
        val reservedAmount: Int? = null,
        @SerializedName("LimitedStockWarning")
        val limitedStockWarning: Int? = null,
        @SerializedName("OldPrice")
        val oldPrice: Double? = null,
        @SerializedName("RetailPrice")
        val retailPrice: Double? = null,
        @SerializedName("Points")
        val points: Int? = null,
        @SerializedName("TollsDiscount")
        val tollsDiscount: Double? = null,
        @SerializedName("OrderNumber")
        val orderNumber: Int? = null,
        @SerializedName("TaxId")
        val taxId: Int? = null,
        @SerializedName("AvailableAmount")
        val availableAmount: Int? = null,
        @SerializedName("State")
        val state: State? = null,
        @SerializedName("HasAccommodation")
        val hasAccommodation: Boolean? = null,
        @SerializedName("OfferSegments")
        val offerSegments: List<Any>? = null,
        @SerializedName("Tags")
        val tags: String? = null,
        @SerializedName("Suggestions")
        val suggestions: List<OfferSuggestion>? = null,
        @SerializedName("RelatedOffers")
        val relatedOffers: List<DeprecatedShortOfferContract>? = null,
        @SerializedName("Details")
        val details: List<DeprecatedOfferDetailContract>? = null,
        @SerializedName("Gallery")
        val gallery: List<Any>? = null,
        @SerializedName("Url")
        val url: String? = null
) {
    // Gson matches incoming strings against each constant's @SerializedName value, not against
    // label. A status string that matches no constant leaves state null, which is different from
    // the Undefined constant.
    enum class State(private val label: String) {
        /**
         * Each serialized name equals its constant name, so "LastDays" in the JSON yields
         * LastDays.
         */
        @SerializedName("Undefined")
        Undefined("Undefined"),
        @SerializedName("IsNew")
        IsNew("IsNew"),
        @SerializedName("LastDays")
        LastDays("LastDays"),
        @SerializedName("LimitedStock")
        LimitedStock("LimitedStock"),
        @SerializedName("SoldOut")
        SoldOut("SoldOut")
    }
}
