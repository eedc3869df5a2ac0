/*
 * Declares a single Retrofit endpoint that POSTs a ValidateClientApiRequest and suspends until the
 * reply is converted into ValidateClientApiResponse. It carries the same GENERIC authentication
 * marker as the login-management calls, and an error status is thrown rather than returned.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.registration

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.request.ValidateClientApiRequest
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.registration.response.ValidateClientApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ClientRegistrationService {

    @Authentication(type = AuthenticationType.GENERIC)
    @POST("validate-client-for-registration")
    suspend fun validateClientForRegistration(
        @Body payload: ValidateClientApiRequest
    ): ValidateClientApiResponse
}
