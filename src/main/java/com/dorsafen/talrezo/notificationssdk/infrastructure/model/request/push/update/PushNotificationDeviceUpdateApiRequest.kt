/*
 * Gson request body for a push device update. Callers must give the token and metadata list.
 * Operating system defaults to ANDROID and brand to Build.MANUFACTURER when not passed.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.update

import android.os.Build
import com.google.gson.annotations.SerializedName

data class PushNotificationDeviceUpdateApiRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("operatingSystem")
    val operatingSystem: OperatingSystem = OperatingSystem.ANDROID,
    @SerializedName("brand")
    val brand: String = Build.MANUFACTURER,
    @SerializedName("metadata")
    val metadata: List<String>,
)
