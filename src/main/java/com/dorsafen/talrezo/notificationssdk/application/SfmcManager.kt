/*
 * Offers two switches, one for push notifications and one for geofence messaging, each calling a
 * single injected use case directly on the caller's thread and returning nothing to the caller.
 */
package com.dorsafen.talrezo.notificationssdk.application

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.EnableSfmcGeofenceMessagingUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.EnableSfmcPushNotificationsUseCase
import javax.inject.Inject

class SfmcManager @Inject constructor(
    private val enableSfmcPushNotificationsUseCase: EnableSfmcPushNotificationsUseCase,
    private val enableSfmcGeofenceMessagingUseCase: EnableSfmcGeofenceMessagingUseCase
) {

    fun enablePushNotifications() {
        enableSfmcPushNotificationsUseCase.execute()
    }

    fun enableGeofenceMessaging() {
        enableSfmcGeofenceMessagingUseCase.execute()
    }
}
