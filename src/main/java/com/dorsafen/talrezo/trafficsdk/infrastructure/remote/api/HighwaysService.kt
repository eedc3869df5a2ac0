/*
 * Retrofit interface for reading highways and each highway's directions. Both are suspend calls
 * marked for GENERIC authentication, with paths relative to the Retrofit base URL.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.DirectionApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface HighwaysService {

    @Authentication(type = AuthenticationType.GENERIC)
    @GET(HIGHWAYS_PATH)
    suspend fun getAvailableHighways(): List<HighwayApiResponse>

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$HIGHWAYS_PATH/{$ID}/$DIRECTIONS_PATH")
    suspend fun getAvailableHighwayDirections(@Path(ID) id: Long): List<DirectionApiResponse>

    companion object {
        private const val HIGHWAYS_PATH = "highways"
        private const val DIRECTIONS_PATH = "directions"
        private const val ID = "id"
    }
}
