/*
 * Location details decoded by Gson from snake_case JSON keys; every field is nullable because any
 * key may be missing.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so any field added must keep a serializable type.
 */
data class LocationMetadata(
    @SerializedName("range")
    val range: Float?,
    @SerializedName("range_unit")
    val rangeUnit: String?,
    @SerializedName("battery_percentage")
    val batteryPercentage: Int?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_msg")
    val errorMessage: String?
): Serializable
