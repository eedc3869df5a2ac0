/*
 * Retrofit interface for listing, creating, updating and deleting traffic alerts under the
 * traffic-alerts path. Every endpoint is a suspend call marked for GENERIC authentication. Listing
 * returns an ApiPage wrapper, which TrafficAlertMapper turns into models. Create and update send
 * the same TrafficAlertApiRequest body and return the resulting alert.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.request.alert.TrafficAlertApiRequest
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert.TrafficAlertApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("TooManyFunctions")
interface TrafficAlertsService {

    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    @DELETE("$TRAFFIC_ALERTS_PATH/{$ID}")
    suspend fun removeTrafficAlertById(
        @Path(ID) id: Long,
    )

    @Authentication(type = AuthenticationType.GENERIC)
    @GET(TRAFFIC_ALERTS_PATH)
    suspend fun getTrafficAlerts(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
    ): ApiPage<List<TrafficAlertApiResponse>>

    @Authentication(type = AuthenticationType.GENERIC)
    @POST(TRAFFIC_ALERTS_PATH)
    suspend fun addTrafficAlert(
        @Body requestBody: TrafficAlertApiRequest,
    ): TrafficAlertApiResponse

    @Authentication(type = AuthenticationType.GENERIC)
    @PUT("$TRAFFIC_ALERTS_PATH/{$ID}")
    suspend fun updateTrafficAlertById(
        @Path(ID) id: Long,
        @Body requestBody: TrafficAlertApiRequest,
    ): TrafficAlertApiResponse

    companion object {
        private const val TRAFFIC_ALERTS_PATH = "traffic-alerts"
        private const val ID = "id"
    }
}
