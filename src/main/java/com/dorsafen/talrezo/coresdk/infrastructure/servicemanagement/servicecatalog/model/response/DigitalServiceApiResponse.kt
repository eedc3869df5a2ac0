/*
 * Gson-mapped digital service as the API returns it. It has the same fields as
 * DigitalServiceEntity but uses API-level profile types.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response

import com.google.gson.annotations.SerializedName

data class DigitalServiceApiResponse(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("availableProfiles")
    val availableProfiles: List<AvailableProfileApiResponse>?
)
