/*
 * Passes a logout request straight to the notification repository on the caller's thread, with no
 * dispatcher switch.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.usecase

import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository
import javax.inject.Inject

class LogoutServerSentEventUseCase @Inject constructor(
    private val sseNotificationRepository: ISseNotificationRepository
) {

    fun execute() = sseNotificationRepository.logout()
}
