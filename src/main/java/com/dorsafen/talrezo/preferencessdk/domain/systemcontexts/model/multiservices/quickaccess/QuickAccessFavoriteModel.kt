/*
 * Holds one quick-access favorite as an id and its order, serialized by Gson under the same JSON
 * names.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuickAccessFavoriteModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("order")
    val order: Int
): Serializable
