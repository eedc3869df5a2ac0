/*
 * Handles the account-access operations (password change, e-mail change, e-mail confirmation) by
 * passing each call to AccessManagementRemoteProvider and returning its Flow. The one exception is
 * an e-mail change, which also refreshes the account summary through AccountRepository before the
 * update's result reaches the collector.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.accessmanagement

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository.IAccessManagementRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.accessmanagement.AccessManagementRemoteProvider
import com.dorsafen.talrezo.multiservices.infrastructure.repository.account.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

class AccessManagementRepository @Inject constructor(
    private val accessManagementRemoteProvider: AccessManagementRemoteProvider,
    private val accountRepository: AccountRepository
) : IAccessManagementRepository {

    override fun updatePassword(currentPassword: String, newPassword: String): Flow<Unit> {
        return accessManagementRemoteProvider.updatePassword(
            currentPassword = currentPassword,
            newPassword = newPassword
        )
    }

    /**
     * onEach holds back each emitted Unit until the summary fetch finishes, so a collector sees
     * success only after the refetch. firstOrNull collects just the first summary emission and
     * then stops, and its value is discarded because the call is made only for the fetch itself.
     * If the refresh throws, the returned flow fails even though the e-mail update has already
     * gone through.
     */
    override fun updateEmail(newEmail: String): Flow<Unit> {
        return accessManagementRemoteProvider.updateEmail(
            newEmail = newEmail
        ).onEach {
            // Re-sync the account summary from the remote after the e-mail update
            accountRepository.getAccountSummary(CacheMode.REMOTE_SYNC_MODE).firstOrNull()
        }
    }

    override fun confirmEmail(emailValidationToken: String, password: String): Flow<Unit> {
        return accessManagementRemoteProvider.confirmEmail(
            emailValidationToken = emailValidationToken,
            password = password
        )
    }
}
