/*
 * Switches on geofence messaging through the repository with a synchronous call.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import javax.inject.Inject

class EnableSfmcGeofenceMessagingUseCase @Inject constructor(
    private val repository: ISfmcRepository,
) {
    fun execute() {
        repository.enableGeofenceMessaging()
    }
}
