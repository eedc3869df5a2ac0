/*
 * Retrofit endpoints, with paths relative to the client's base URL, that fetch a token and ask the
 * gateway to sign a request; both are suspend functions tagged with the GENERIC authentication
 * type.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.SignRequestApiRequest
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.SignRequestApiResponse
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.TipTokenApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TipGatewayService {

    /**
     * As a suspend function returning the body type, a non-2xx reply throws HttpException rather
     * than returning, which is what TransportsNetworkThrowableMapper later receives.
     */
    @Authentication(AuthenticationType.GENERIC)
    @GET("tokens")
    suspend fun getToken(): TipTokenApiResponse

    /**
     * The request model is encoded by the Retrofit converter, and the reply is decoded into a
     * signature and a key reference.
     */
    @Authentication(AuthenticationType.GENERIC)
    @POST("sign-request")
    suspend fun signRequest(
        @Body requestBody: SignRequestApiRequest
    ): SignRequestApiResponse

}
