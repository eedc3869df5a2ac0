/*
 * Describes one saved traffic favorite as a Gson-mapped, Java-serializable value, where each
 * property is read from and written to the JSON key named in its annotation.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficFavoriteModel(
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("cameraId")
    val cameraId: Long,
    @SerializedName("order")
    val order: Int,
    @SerializedName("description")
    val description: String
) : Serializable
