/*
 * JSON body for one device's push registration. The operating system defaults to ANDROID, and the
 * brand defaults to the manufacturer from Build.MANUFACTURER.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push

import android.os.Build
import com.google.gson.annotations.SerializedName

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
