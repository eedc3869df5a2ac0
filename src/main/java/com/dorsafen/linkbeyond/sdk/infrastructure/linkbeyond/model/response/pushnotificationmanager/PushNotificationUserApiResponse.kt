/*
 * Gson-mapped reply to a push-notification user registration, pairing the channel and user ids
 * with an active flag.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.pushnotificationmanager

import com.google.gson.annotations.SerializedName

data class PushNotificationUserApiResponse(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isActive")
    val isActive: Boolean
)
