/*
 * Holds one consent entry as Gson reads it from JSON: an identifier, the consent texts and the
 * user's answer. Each property is nullable, so an absent key leaves its default of null.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedLegalConsentmentContentContract (

    @SerializedName("LegalId")
    val legalId: LegalId? = null,

    @SerializedName("LegalText")
    val legalText: String? = null,

    @SerializedName("LegalTextExtended")
    val legalTextExtended: String? = null,

    @SerializedName("UserResponse")
    val userResponse: UserResponse? = null,

    @SerializedName("TextForNoAnswer")
    val textForNoAnswer: String? = null,

    @SerializedName("ExtraWarning")
    val extraWarning: String? = null

){

    /**
     * Gson matches JSON strings to constants through SerializedName, not through value. A string
     * that names no constant becomes null rather than an error.
     */
    enum class LegalId(val value: String) {

        @SerializedName("VVData")
        VVData("VVData"),

        @SerializedName("GeolocationVVP")
        GeolocationVVP("GeolocationVVP");
    }

    enum class UserResponse(val value: String) {

        @SerializedName("No")
        No("No"),

        @SerializedName("Yes")
        Yes("Yes"),

        @SerializedName("Unanswered")
        Unanswered("Unanswered");
    }
}
