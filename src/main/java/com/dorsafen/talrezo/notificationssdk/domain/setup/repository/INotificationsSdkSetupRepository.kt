/*
 * Declares the setup operations that store a user id and clear user data.
 */
package com.dorsafen.talrezo.notificationssdk.domain.setup.repository

import kotlinx.coroutines.flow.Flow

interface INotificationsSdkSetupRepository {

    fun setUserId(userId: String)

    fun clearUserData(): Flow<Unit>
}
