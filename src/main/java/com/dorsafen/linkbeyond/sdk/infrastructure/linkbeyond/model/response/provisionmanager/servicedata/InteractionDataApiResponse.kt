/*
 * Holds one nullable Boolean flag for each interaction data field, filled by Gson from the JSON
 * key named in that field's annotation. Every flag defaults to null, so an absent key reads as
 * null rather than false.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use.
 */
data class InteractionDataApiResponse(
    @SerializedName("merchantId")
    val merchantId: Boolean? = null,
    @SerializedName("merchantName")
    val merchantName: Boolean? = null,
    @SerializedName("userId")
    val userId: Boolean? = null,
    @SerializedName("userName")
    val userName: Boolean? = null,
    @SerializedName("accountId")
    val accountId: Boolean? = null,
    @SerializedName("accountName")
    val accountName: Boolean? = null,
    @SerializedName("vehicleId")
    val vehicleId: Boolean? = null,
    @SerializedName("vehicleName")
    val vehicleName: Boolean? = null
)
