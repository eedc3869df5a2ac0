/*
 * Holds one favorite entry: a location identifier paired with a service type number, which Gson
 * writes under the keys shown.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricFavoriteModel(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("serviceTypeId") val serviceTypeId: Int
): Serializable
