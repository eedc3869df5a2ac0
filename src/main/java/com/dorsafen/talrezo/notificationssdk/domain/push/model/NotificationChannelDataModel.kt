/*
 * Holds one channel data model for each of five notification areas.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

data class NotificationChannelDataModel(
    val convergence: ChannelDataModel,
    val electric: ChannelDataModel,
    val alerts: ChannelDataModel,
    val parking: ChannelDataModel,
    val scooters: ChannelDataModel
)
