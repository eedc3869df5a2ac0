/*
 * Gson shape of one contract in the contracts endpoint response, with each property bound to the
 * JSON key of the same name.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so the non-null types of owner and email are not
 * enforced when the JSON leaves those keys out.
 */
internal data class ContractApiResponse(
    @SerializedName("contractId")
    val contractId: Long,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?
)
