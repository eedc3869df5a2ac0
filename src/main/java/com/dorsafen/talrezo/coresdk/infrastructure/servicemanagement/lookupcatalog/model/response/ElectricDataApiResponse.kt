/*
 * Holds the electric data payload parsed by Gson, with lists of cycle types and tariff types; a
 * list may be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response

import com.google.gson.annotations.SerializedName

internal data class ElectricDataApiResponse(
    @SerializedName("cycleTypes")
    val cycleTypes: List<CycleTypeApiResponse>?,
    @SerializedName("tariffTypes")
    val tariffTypes: List<TariffTypeApiResponse>?
)
