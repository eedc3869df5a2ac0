/*
 * Carries one quick access entry from JSON: order is an integer position, isFavorite is a flag,
 * and type stays raw text rather than an enum.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

data class QuickAccessRemoteEntity(
    @SerializedName("id")
    val id : Int,
    @SerializedName("type")
    val type : String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description : String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("isFavorite")
    val isFavorite: Boolean,
)
