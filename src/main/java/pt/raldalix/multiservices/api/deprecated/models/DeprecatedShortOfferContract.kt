/*
 * Holds a short offer summary that Gson reads from JSON, mapping each PascalCase key to a
 * camelCase property through SerializedName. Its Details array is read as a list of
 * DeprecatedShortOfferDetailContract, and its State string is matched to the nested State enum.
 * OfferSegments has no element type, so Gson fills it with generic maps, lists, strings or
 * doubles.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use, and any key missing from the JSON leaves its property null rather than failing.
 */
data class DeprecatedShortOfferContract(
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

    @SerializedName("MainImage")
    val mainImage: String? = null,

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

    @SerializedName("OldPrice")
    val oldPrice: Double? = null,

    @SerializedName("RetailPrice")
    val retailPrice: Double? = null,

    @SerializedName("Points")
    val points: Int? = null,

    @SerializedName("State")
    val state: State? = null,

    @SerializedName("HasAccommodation")
    val hasAccommodation: Boolean? = null,

    @SerializedName("OfferSegments")
    val offerSegments: List<Any>? = null,

    @SerializedName("Tags")
    val tags: String? = null,

    @SerializedName("Details")
    val details: List<DeprecatedShortOfferDetailContract>? = null,

    @SerializedName("HasOptionalDetails")
    val hasOptionalDetails: Boolean? = null,

    @SerializedName("Url")
    val url: String? = null,
) {
    // Gson matches the JSON string against each constant's SerializedName value. A string that
    // matches none of them gives a null state rather than an exception.
    enum class State(private val label: String) {
        @SerializedName("Undefined") Undefined("Undefined"),
        @SerializedName("IsNew") IsNew("IsNew"),
        @SerializedName("LastDays") LastDays("LastDays"),
        @SerializedName("LimitedStock") LimitedStock("LimitedStock"),
        @SerializedName("SoldOut") SoldOut("SoldOut")
    }
}
