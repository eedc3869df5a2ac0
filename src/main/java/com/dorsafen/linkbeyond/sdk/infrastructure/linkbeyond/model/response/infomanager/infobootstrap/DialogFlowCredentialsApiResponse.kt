/*
 * Holds the fields of a service-account style credential as Gson reads them from bootstrap data;
 * every field is a nullable String defaulting to null, so a missing key leaves null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match the property names one to one, and the generated toString and equals include
 * every field, privateKey among them.
 */
data class DialogFlowCredentialsApiResponse(
    @SerializedName("authProviderX509CertUrl")
    val authProviderX509CertUrl: String? = null,
    @SerializedName("authUri")
    val authUri: String? = null,
    @SerializedName("clientEmail")
    val clientEmail: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("clientX509CertUrl")
    val clientX509CertUrl: String? = null,
    @SerializedName("privateKey")
    val privateKey: String? = null,
    @SerializedName("privateKeyId")
    val privateKeyId: String? = null,
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("tokenUri")
    val tokenUri: String? = null,
    @SerializedName("type")
    val type: String? = null
)
