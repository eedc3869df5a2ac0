/*
 * Plain holder of channel id, name and description; unlike the link models, not Serializable.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

data class ChannelDataModel(
    val channelId: String,
    val channelName: String,
    val channelDescription: String
)
