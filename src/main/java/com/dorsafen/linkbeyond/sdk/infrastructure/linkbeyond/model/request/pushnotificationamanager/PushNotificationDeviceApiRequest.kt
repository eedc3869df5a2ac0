/*
 * Describes one device for push registration, serialized by Gson, pairing an id and token with
 * metadata strings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Callers must give deviceId, token and metadata; brand defaults to Build.MANUFACTURER, read when
 * each object is built.
 */
data class PushNotificationDeviceApiRequest(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("operatingSystem")
    val operatingSystem: OperatingSystem = OperatingSystem.ANDROID,
    @SerializedName("brand")
    val brand: String = Build.MANUFACTURER,
    @SerializedName("metadata")
    val metadata: List<String>
)
