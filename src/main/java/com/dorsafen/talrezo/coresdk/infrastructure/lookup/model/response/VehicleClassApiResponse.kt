/*
 * Gson fills a vehicle class by key, and only the description is nullable, staying null if absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.google.gson.annotations.SerializedName

data class VehicleClassApiResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?
)
