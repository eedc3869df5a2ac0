/*
 * Forwards a geofence messaging enable request straight to the injected notifications repository,
 * with no dispatcher switch and no result.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject

class EnableGeofenceMessagingUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {
    fun execute() {
        return notificationsRepository.enableGeofenceMessaging()
    }
}
