/*
 * Groups a drawable resource id, navigation links and channel data into one Serializable value.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.model

import androidx.annotation.DrawableRes
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import java.io.Serializable

/**
 * Java serialization of an instance also serializes both model fields, so their types must be
 * Serializable too.
 */
data class NotificationPushConfiguration(
    @DrawableRes val iconDrawableRes: Int,
    val navigationLinks: NavigationLinksModel,
    val channelData: NotificationChannelDataModel
): Serializable
