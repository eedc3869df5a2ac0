/*
 * Declares the Retrofit endpoints for changing and recovering login credentials. Each suspend
 * method POSTs its request object as the JSON body to a path relative to the Retrofit base URL.
 * Each also carries the GENERIC @Authentication marker from the shared interceptor package. Only
 * recoverEmail parses a response body; the others complete with Unit on success.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.loginmanagement

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ConfirmPasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.RecoverEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ResetPasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdateEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.UpdatePasswordRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.response.RecoverEmailResponseData
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoginManagementService {

    /**
     * Unit-returning suspend calls discard the response body, but a non-2xx status still surfaces
     * as a thrown HttpException, so callers must catch it.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("update-password")
    suspend fun updatePassword(
        @Body requestData: UpdatePasswordRequestData
    )

    @Authentication(type = AuthenticationType.GENERIC)
    @POST("reset-password")
    suspend fun resetPassword(
        @Body requestData: ResetPasswordRequestData
    )

    /**
     * This is the only call here whose reply is deserialized, into RecoverEmailResponseData, by
     * the converter registered on the Retrofit instance.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("recover-email")
    suspend fun recoverEmail(
        @Body requestBody: RecoverEmailRequestData
    ): RecoverEmailResponseData

    @Authentication(type = AuthenticationType.GENERIC)
    @POST("confirm-email")
    suspend fun confirmEmail(
        @Body requestBody: ConfirmEmailRequestData
    )

    @Authentication(type = AuthenticationType.GENERIC)
    @POST("confirm-password")
    suspend fun confirmPassword(
        @Body requestBody: ConfirmPasswordRequestData
    )

    @Authentication(type = AuthenticationType.GENERIC)
    @POST("update-email")
    suspend fun updateEmail(
        @Body requestBody: UpdateEmailRequestData
    )
}
