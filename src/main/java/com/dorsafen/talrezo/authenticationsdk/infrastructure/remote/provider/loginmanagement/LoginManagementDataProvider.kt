/*
 * Exposes login-management requests (password and email confirmation, password reset, email
 * recovery, and password and email updates) as cold flows. Each method wraps one call on the
 * lazily obtained service inside a flow builder and emits a single value once that call returns.
 * Each flow then passes through mapThrowable with the shared networkThrowableMapper. No request is
 * sent until a collector starts the flow.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.loginmanagement.LoginManagementService
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmPasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.RecoverEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ResetPasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdateEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdatePasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.response.RecoverEmailResponseData
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Dagger's Lazy defers creating the service until the first get(). Here get() runs only inside
 * flow bodies, so building this provider never creates the service.
 */
internal class LoginManagementDataProvider @Inject constructor(
    private val loginManagementService: Lazy<LoginManagementService>,
    private val networkThrowableMapper: AuthenticationNetworkThrowableMapper
) {
    fun confirmPassword(requestData: ConfirmPasswordRequestData): Flow<Unit> {
        // The flow is cold, so each collection sends the request again; collecting twice issues
        // two confirmations.
        return flow {
            loginManagementService.get().confirmPassword(requestData)
            // Unit is emitted only after the call returns without throwing. If the call throws,
            // the exception leaves the flow body before emit and reaches the mapThrowable stage
            // instead.
            emit(Unit)
        }.mapThrowable(networkThrowableMapper)
    }

    fun confirmEmail(requestData: ConfirmEmailRequestData): Flow<Unit> {
        return flow {
            loginManagementService.get().confirmEmail(requestData)
            emit(Unit)
        }.mapThrowable(networkThrowableMapper)
    }

    fun resetPassword(requestData: ResetPasswordRequestData): Flow<Unit> {
        return flow {
            loginManagementService.get().resetPassword(requestData)
            emit(Unit)
        }.mapThrowable(networkThrowableMapper)
    }

    fun recoverEmail(requestData: RecoverEmailRequestData): Flow<RecoverEmailResponseData> {
        return flow {
            val response = loginManagementService.get().recoverEmail(requestData)
            // Unlike the other methods, this emits the service's response unchanged as the flow's
            // single value.
            emit(response)
        }.mapThrowable(networkThrowableMapper)
    }

    fun updatePassword(requestData: UpdatePasswordRequestData): Flow<Unit> {
        return flow {
            loginManagementService.get().updatePassword(requestData)
            emit(Unit)
        }.mapThrowable(networkThrowableMapper)
    }

    fun updateEmail(requestData: UpdateEmailRequestData): Flow<Unit> {
        return flow {
            loginManagementService.get().updateEmail(requestData)
            emit(Unit)
        }.mapThrowable(networkThrowableMapper)
    }
}
