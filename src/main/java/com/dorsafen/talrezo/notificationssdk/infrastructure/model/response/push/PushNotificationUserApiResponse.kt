/*
 * Gson-mapped push response holding a channel id, a user id and an isActive flag, each read from
 * the same-named JSON key.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.push

import com.google.gson.annotations.SerializedName

data class PushNotificationUserApiResponse(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isActive")
    val isActive: Boolean,
)
