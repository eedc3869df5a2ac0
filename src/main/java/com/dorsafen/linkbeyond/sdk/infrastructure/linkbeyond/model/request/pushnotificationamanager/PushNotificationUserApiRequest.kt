/*
 * Groups one user's id with that user's device entries into a single push registration payload.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager

import com.google.gson.annotations.SerializedName

data class PushNotificationUserApiRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("devices")
    val devices: List<PushNotificationDeviceApiRequest>
)
