/*
 * Switches on push messaging through the repository with a synchronous call.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import javax.inject.Inject

class EnableSfmcPushNotificationsUseCase @Inject constructor(
    private val repository: ISfmcRepository,
) {
    fun execute() {
        repository.enablePush()
    }
}
