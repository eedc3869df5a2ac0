/*
 * Declares one authenticated Retrofit GET that returns a count of central messages filtered by
 * status.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.centralmessages

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.centralmessages.response.CentralMessagesApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CentralMessagesService {

    @GET("central-messages/count")
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getCount(
        @Query("status") status: List<String>,
    ): CentralMessagesApiResponse

}
