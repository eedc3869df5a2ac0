/*
 * Implements the login-management repository by turning plain arguments into request objects and
 * handing them to LoginManagementDataProvider, returning the provider's flows. Reset-password and
 * recover-email requests are built by dedicated mappers, while the confirm, update-password and
 * update-email requests are built inline. Only recoverEmail transforms the response, mapping it to
 * a domain entity; every other method passes the provider's Flow<Unit> straight through.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.model.RecoverEmailEntity
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.RecoverEmailMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.ResetPasswordMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmPasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdateEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdatePasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement.LoginManagementDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginManagementRepository @Inject internal constructor(
    private val loginManagementDataProvider: LoginManagementDataProvider,
    private val resetPasswordMapper: ResetPasswordMapper,
    private val recoverEmailMapper: RecoverEmailMapper,
) : ILoginManagementRepository {

    /**
     * The request data is mapped eagerly when resetPassword is called, before anything collects
     * the returned flow, so a mapper exception is thrown to the caller directly.
     */
    override fun resetPassword(email: String): Flow<Unit> =
        loginManagementDataProvider.resetPassword(
            requestData = resetPasswordMapper.mapToResetPasswordRequestData(email)
        )

    override fun confirmPassword(
        emailValidationToken: String,
        newPassword: String
    ): Flow<Unit> = loginManagementDataProvider.confirmPassword(
        ConfirmPasswordRequestData(
            emailValidationToken = emailValidationToken,
            newPassword = newPassword
        )
    )

    override fun confirmEmail(
        emailValidationToken: String,
        password: String
    ): Flow<Unit> = loginManagementDataProvider.confirmEmail(
        ConfirmEmailRequestData(
            emailValidationToken = emailValidationToken,
            password = password
        )
    )

    /**
     * Both nif and isForeign go to the mapper to build the request, and the provider's response is
     * then converted back through the same RecoverEmailMapper.
     */
    override fun recoverEmail(nif: String, isForeign: Boolean): Flow<RecoverEmailEntity> =
        loginManagementDataProvider.recoverEmail(
            requestData = recoverEmailMapper.mapToRecoverEmailRequestData(nif, isForeign)
        ).map {
            // Runs once for each value the provider emits; an exception thrown here propagates to
            // whoever collects the returned flow.
            recoverEmailMapper.mapToRecoverEmailEntity(it)
        }

    /**
     * Arguments are passed by position with the current password first, so reordering these
     * parameters or the request constructor's would silently swap the two passwords.
     */
    override fun updatePassword(currentPassword: String, newPassword: String): Flow<Unit> =
        loginManagementDataProvider.updatePassword(
            UpdatePasswordRequestData(currentPassword, newPassword)
        )

    /**
     * newEmail is wrapped as given, with no validation or trimming applied in this method.
     */
    override fun updateEmail(newEmail: String): Flow<Unit> =
        loginManagementDataProvider.updateEmail(
            UpdateEmailRequestData(newEmail)
        )
}
