/*
 * Changes the password through the repository and turns its failures into domain exceptions.
 * onStart rejects an unchanged password, the work runs on ioDispatcher, and a catch placed after
 * flowOn maps NetworkException codes to password-specific exceptions.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.BlockedAccountException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.SamePasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.WrongPasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Error codes are compared as strings against NetworkException.errorCode.
 */
private const val WRONG_PASSWORD_CODE = "-67"
private const val BLOCKED_ACCOUNT_CODE = "-2300"

class UpdatePasswordUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(currentPassword: String, newPassword: String): Flow<Unit> =
        loginManagementRepository
            .updatePassword(
                currentPassword = currentPassword,
                newPassword = newPassword
            )
            .onStart {
                // This runs before the repository flow is collected, so equal passwords fail
                // without an update; for example, "abc" and "abc" throw SamePasswordException.
                if (currentPassword == newPassword) {
                    throw SamePasswordException()
                }
            }
            .flowOn(ioDispatcher)
            .catchPasswordException()
}

/**
 * It sits downstream of flowOn and onStart, so it sees every failure. It never emits and always
 * rethrows.
 */
private fun Flow<Unit>.catchPasswordException(): Flow<Unit> =
    this.catch { e ->
        val error = if (e is NetworkException) {
            // "-67" becomes WrongPasswordException carrying errorMessage, and "-2300" becomes
            // BlockedAccountException. Other codes, and non-network errors, are rethrown
            // unchanged.
            when (e.errorCode) {
                WRONG_PASSWORD_CODE -> {
                    WrongPasswordException(e.errorMessage)
                }

                BLOCKED_ACCOUNT_CODE -> {
                    BlockedAccountException()
                }

                else -> {
                    e
                }
            }
        } else {
            e
        }

        throw error
    }
