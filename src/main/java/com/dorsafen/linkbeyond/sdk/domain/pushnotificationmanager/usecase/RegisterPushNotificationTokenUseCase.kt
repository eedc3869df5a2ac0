/*
 * Passes a token registration straight to the repository with no checks, so blank or repeated
 * tokens reach it unchanged and any failure propagates to the caller.
 */
package com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.pushnotificationmanager.repository.IPushNotificationManagerRepository

class RegisterPushNotificationTokenUseCase(
    private val pushNotificationManagerRepository: IPushNotificationManagerRepository
) {
    suspend fun execute(merchantId: String, appId: String, userId: String, token: String) {
        return pushNotificationManagerRepository.register(merchantId, appId, userId, token)
    }
}
