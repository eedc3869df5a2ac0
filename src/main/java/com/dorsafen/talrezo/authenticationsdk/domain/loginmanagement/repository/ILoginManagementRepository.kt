/*
 * Account credential operations called by the use cases in this package. Each method returns a
 * Flow, and the callers choose its dispatcher with flowOn.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.model.RecoverEmailEntity
import kotlinx.coroutines.flow.Flow

interface ILoginManagementRepository {
    fun resetPassword(email: String): Flow<Unit>
    /**
     * The NIF and the isForeign flag are passed in unchanged by RecoverEmailUseCase.
     */
    fun recoverEmail(nif: String, isForeign: Boolean): Flow<RecoverEmailEntity>
    fun confirmPassword(emailValidationToken: String, newPassword: String): Flow<Unit>
    fun confirmEmail(emailValidationToken: String, password: String): Flow<Unit>
    fun updatePassword(currentPassword: String, newPassword: String): Flow<Unit>
    fun updateEmail(newEmail: String): Flow<Unit>
}
