/*
 * Gson-mapped pair of integer codes for cycle type and tariff type, which
 * ActivateServiceApiRequest also sends back.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response

import com.google.gson.annotations.SerializedName

data class ServiceDetailsApiResponse(
    @SerializedName("cycleTypeCode")
    val cycleTypeCode: Int,
    @SerializedName("tariffTypeCode")
    val tariffTypeCode: Int
)
