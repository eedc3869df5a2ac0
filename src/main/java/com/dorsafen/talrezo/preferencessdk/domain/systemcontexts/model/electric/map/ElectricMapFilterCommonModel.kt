/*
 * Holds the common map filter switch, which Gson serializes under the key "favorites".
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricMapFilterCommonModel(
    @SerializedName("favorites") val favorites: Boolean,
): Serializable
