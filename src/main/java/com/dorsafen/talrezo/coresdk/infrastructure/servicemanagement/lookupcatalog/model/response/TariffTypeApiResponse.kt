/*
 * Holds one tariff type parsed by Gson from the JSON keys code and description, either of which
 * may be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response

import com.google.gson.annotations.SerializedName

internal data class TariffTypeApiResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("description")
    val description: String?
)
