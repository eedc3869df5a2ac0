/*
 * Contract for notification data exposed as flows: one stream of channel data and one of parking
 * navigation links, and either may emit null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.notification.repository

import com.dorsafen.talrezo.notificationssdk.domain.push.model.ChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import kotlinx.coroutines.flow.Flow

interface INotificationsRepository {

    fun getChannelData(): Flow<ChannelDataModel?>
    fun getNavigationLink(): Flow<ParkingNavigationLinkModel?>
}
