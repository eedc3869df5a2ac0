/*
 * Holds the part of the map filter that does not depend on a service: one favorites flag, which
 * Gson reads and writes under the key "favorites".
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiservicesMapFilterCommonModel(
    @SerializedName("favorites")
    val favorites: Boolean
): Serializable
