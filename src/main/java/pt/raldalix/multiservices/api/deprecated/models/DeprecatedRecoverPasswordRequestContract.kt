/*
 * Builds the password-recovery request body that Gson writes as JSON with the keys Email,
 * DeviceType and UrlSuffix, and all properties are private, so values are set only through the
 * constructor.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedRecoverPasswordRequestContract(

    @SerializedName("Email")
    private val email: String? = null,

    @SerializedName("DeviceType")
    private val deviceType: DeviceType? = null,

    @SerializedName("UrlSuffix")
    private val urlSuffix: String? = null
) {
    enum class DeviceType(private val value: String) {
        @SerializedName("Website")
        Website("Website"),

        @SerializedName("VVAndroid")
        VVAndroid("VVAndroid"),

        @SerializedName("VViOS")
        VViOS("VViOS")
    }

}
