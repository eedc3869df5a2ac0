/*
 * Declares the access operations that the use cases delegate to: changing email, changing
 * password, and confirming an email with a validation token. Each returns a Flow of Unit.
 */
package com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository

import kotlinx.coroutines.flow.Flow

interface IAccessManagementRepository {

    fun updateEmail(newEmail: String): Flow<Unit>

    fun updatePassword(currentPassword: String, newPassword: String): Flow<Unit>

    fun confirmEmail(emailValidationToken: String, password: String): Flow<Unit>
}
