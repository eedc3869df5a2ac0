/*
 * Carries one consent record: LegalId names the agreement and UserResponse holds the answer, each
 * read by Gson from its annotated string. Either stays null when its key is missing or its string
 * matches no constant.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedMobileResponseAgreementContract (

    @SerializedName("LegalId")
    val legalId: DeprecatedMobileResponseAgreementContract.LegalId? = null,

    @SerializedName("UserResponse")
    val userResponse: DeprecatedMobileResponseAgreementContract.UserResponse? = null

) {

    /**
     * Values: VVData,GeolocationVVP
     */

    enum class LegalId(val value: kotlin.String){

        @SerializedName(value = "VVData")
        VVData("VVData"),

        @SerializedName(value = "GeolocationVVP")
        GeolocationVVP("GeolocationVVP")
    }

    /**
     * Values: No,Yes,Unanswered
     */

    enum class UserResponse(val value: kotlin.String){

        @SerializedName(value = "No")
        No("No"),

        @SerializedName(value = "Yes")
        Yes("Yes"),

        /**
         * Unanswered must be sent explicitly; a missing key gives null, not Unanswered.
         */
        @SerializedName(value = "Unanswered")
        Unanswered("Unanswered")
    }
}
