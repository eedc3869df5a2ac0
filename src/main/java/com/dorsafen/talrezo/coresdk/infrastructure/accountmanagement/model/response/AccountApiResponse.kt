/*
 * Holds the full account record that Gson reads from JSON, with each property bound to the key in
 * its annotation, including the nested profile and service adhesion lists.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so a missing key can leave a non-null String as null and
 * the Int counts as 0.
 */
internal data class AccountApiResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("tin")
    val tin: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("totalContracts")
    val totalContracts: Int,
    @SerializedName("totalModalities")
    val totalModalities: Int,
    @SerializedName("modalityId")
    val modalityId: String?,
    @SerializedName("contractId")
    val contractId: Long?,
    @SerializedName("primaryProfile")
    val primaryProfile: PrimaryProfileApiResponse?,
    @SerializedName("secondaryProfiles")
    val secondaryProfiles: List<SecondaryProfileApiResponse>?,
    @SerializedName("serviceAdhesion")
    val serviceAdhesion: List<ServiceAdhesionApiResponse>?
)
