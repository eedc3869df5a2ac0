/*
 * Forwards a user id to the setup repository.
 */
package com.dorsafen.talrezo.notificationssdk.domain.setup.usecase

import com.dorsafen.talrezo.notificationssdk.domain.setup.repository.INotificationsSdkSetupRepository
import javax.inject.Inject

class SetUserIdUseCase @Inject constructor(
    private val notificationsSdkSetupRepository: INotificationsSdkSetupRepository,
) {
    /**
     * The call is synchronous: it returns when the repository call returns, with no Flow or
     * dispatcher involved.
     */
    fun execute(userId: String) {
        notificationsSdkSetupRepository.setUserId(userId)
    }
}
