/*
 * Returns the setup repository's clear-user-data Flow unchanged, with no dispatcher switch.
 */
package com.dorsafen.talrezo.notificationssdk.domain.setup.usecase

import com.dorsafen.talrezo.notificationssdk.domain.setup.repository.INotificationsSdkSetupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClearUserDataUseCase @Inject constructor(
    private val notificationsSdkSetupRepository: INotificationsSdkSetupRepository,
) {
    fun execute(): Flow<Unit> {
        // The upstream work runs in the collector's context, because no flowOn is applied.
        return notificationsSdkSetupRepository.clearUserData()
    }
}
