/*
 * Models a tag that Gson reads from JSON, carrying text, a TagType, CSS styling values and a
 * count. Every field defaults to null, so absent keys stay null. A TagType string that matches
 * none of the five constants also becomes null.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedTagContract (

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("TagType")
    val tagType: DeprecatedTagContract.TagType? = null,

    @SerializedName("CssClass")
    val cssClass: String? = null,

    @SerializedName("CssClassId")
    val cssClassId: Int? = null,

    @SerializedName("TotalItems")
    val totalItems: Int? = null

) {

    enum class TagType(private val value: String) {
        @SerializedName("All") All("All"),
        @SerializedName("Keyword") Keyword("Keyword"),
        @SerializedName("Region") Region("Region"),
        @SerializedName("AreaOfInterest") AreaOfInterest("AreaOfInterest"),
        @SerializedName("Place") Place("Place");
    }

}
