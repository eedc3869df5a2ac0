/*
 * JSON body that pairs a user id with that user's list of device registrations.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push

import com.google.gson.annotations.SerializedName

data class PushNotificationUserApiRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("devices")
    val devices: List<PushNotificationDeviceApiRequest>
)
