/*
 * Implements the SDK setup repository by handing the user id to AuthenticationDataProvider for
 * storage and asking the same provider to clear it.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository

import com.dorsafen.talrezo.notificationssdk.domain.setup.repository.INotificationsSdkSetupRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NotificationSdkSetupRepository @Inject constructor(
    private val authenticationDataProvider: AuthenticationDataProvider
) : INotificationsSdkSetupRepository {

    override fun setUserId(userId: String) {
        authenticationDataProvider.setUserId(userId)
    }

    /**
     * Returns the provider's Flow unchanged, so that Flow and its collector decide when the
     * clearing runs.
     */
    override fun clearUserData(): Flow<Unit> = authenticationDataProvider.clearUserId()
}
