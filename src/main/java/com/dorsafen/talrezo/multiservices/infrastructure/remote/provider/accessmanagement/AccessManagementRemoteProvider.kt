/*
 * Injectable pass-through that forwards password update, email update and email confirmation to
 * AccessManagementManager and returns its Flow unchanged, adding no state or mapping of its own.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.accessmanagement

import com.dorsafen.talrezo.authenticationsdk.application.AccessManagementManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AccessManagementRemoteProvider @Inject constructor(
    private val accessManagementManager: AccessManagementManager
) {
    fun updatePassword(currentPassword: String, newPassword: String): Flow<Unit> =
        accessManagementManager.updatePassword(currentPassword, newPassword)
    fun updateEmail(newEmail: String): Flow<Unit> =
        accessManagementManager.updateEmail(newEmail)
    /**
     * Confirmation needs both the emailed validation token and the account password, passed on in
     * that order.
     */
    fun confirmEmail(emailValidationToken: String, password: String): Flow<Unit> =
        accessManagementManager.confirmEmail(emailValidationToken, password)
}
