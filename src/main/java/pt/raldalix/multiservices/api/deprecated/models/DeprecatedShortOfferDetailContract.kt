/*
 * Describes one line item in an offer's Details list as Gson reads it from PascalCase JSON, with
 * its kind given by the nested ItemType enum. Every field is nullable and defaults to null.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedShortOfferDetailContract(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("OrderNumber")
    val orderNumber: Int? = null,

    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean? = null,

    @SerializedName("ItemTitle")
    val itemTitle: String? = null,

    @SerializedName("IsAdvantage")
    val isAdvantage: Boolean? = null,

    @SerializedName("ItemType")
    val itemType: ItemType? = null,

    @SerializedName("FontIconName")
    val fontIconName: String? = null,

    @SerializedName("FontIconId")
    val fontIconId: Int? = null
) {
    /**
     * A JSON ItemType value other than Partner, Toll or Fuel deserializes to null rather than
     * throwing.
     */
    enum class ItemType(private val label: String) {
        @SerializedName("Partner") Partner("Partner"),
        @SerializedName("Toll") Toll("Toll"),
        @SerializedName("Fuel") Fuel("Fuel")
    }
}
