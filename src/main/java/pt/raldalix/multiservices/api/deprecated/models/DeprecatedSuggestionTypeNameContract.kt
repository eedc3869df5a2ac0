/*
 * Pairs a suggestion Type with a name as Gson reads them from JSON. A Type string outside the five
 * listed constants deserializes to null, just as an absent key does.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedSuggestionTypeNameContract (

    @SerializedName("Type")
    val type: DeprecatedSuggestionTypeNameContract.Type? = null,

    @SerializedName("Name")
    val name: String? = null

) {

    enum class Type(private val value: String) {
        @SerializedName("All") All("All"),
        @SerializedName("Article") Article("Article"),
        @SerializedName("Gallery") Gallery("Gallery"),
        @SerializedName("Roadmap") Roadmap("Roadmap"),
        @SerializedName("Top") Top("Top");
    }

}
