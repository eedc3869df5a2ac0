/*
 * Forwards a push notification enable request straight to the injected repository; the call is
 * synchronous on the caller's thread and returns nothing.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject

class EnablePushNotificationsUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {
    fun execute() {
        return notificationsRepository.enablePushNotifications()
    }
}
