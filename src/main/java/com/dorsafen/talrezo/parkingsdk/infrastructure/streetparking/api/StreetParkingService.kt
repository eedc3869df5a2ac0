/*
 * Declares the Retrofit endpoints for reading off-street parks, their services and on-street
 * parks. Each is called as a suspend function with GENERIC authentication. Paths are built from
 * the private constants in the companion object, so a renamed placeholder must change in both the
 * URL template and its @Path value.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OffStreetParkApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OffStreetParkDetailedApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OnStreetParkDetailedApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.ParkServiceDetailedApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreetParkingService {

    /**
     * Only this paged list endpoint carries the 204 conversion annotation. type may be null, and
     * Retrofit then leaves that query parameter out of the URL, while page and size are always
     * sent.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    @GET(OFF_STREET_PATH)
    suspend fun getAllOffStreetParks(
        @Query(value = "type") type: String?,
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int
    ): ApiPage<List<OffStreetParkApiResponse>>

    /**
     * For example, an id of 42 resolves to offStreetParks/42, relative to the client's base URL.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$OFF_STREET_PATH/{$OFF_STREET_PARK_ID_PATH}")
    suspend fun getOffStreetParkById(
        @Path(value = OFF_STREET_PARK_ID_PATH) offStreetParkId: Long
    ): OffStreetParkDetailedApiResponse

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$OFF_STREET_SERVICES_PATH/{$SERVICE_ID_PATH}")
    suspend fun getOffStreetServiceById(
        @Path(value = SERVICE_ID_PATH) offStreetServiceId: Long
    ): ParkServiceDetailedApiResponse

    /**
     * Every query parameter here is optional and is dropped when null. Latitude and longitude are
     * sent as strings, exactly as given.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$ON_STREET_PATH/{$ON_STREET_PARK_ID_PATH}")
    suspend fun getOnStreetParkById(
        @Path(value = ON_STREET_PARK_ID_PATH) onStreetParkId: Long,
        @Query(value = "licensePlate") licensePlate: String?,
        @Query(value = "sessionId") sessionId: Long?,
        @Query(value = "latitude") latitude: String?,
        @Query(value = "longitude") longitude: String?,
    ): OnStreetParkDetailedApiResponse

    companion object {
        private const val OFF_STREET_PATH = "offStreetParks"
        private const val OFF_STREET_SERVICES_PATH = "offStreetServices"
        private const val ON_STREET_PATH = "onStreetParks"

        /**
         * These placeholder names contain hyphens, which Retrofit accepts in path parameter names.
         */
        private const val OFF_STREET_PARK_ID_PATH = "offStreet-park-id"
        private const val SERVICE_ID_PATH = "service-id"
        private const val ON_STREET_PARK_ID_PATH = "onStreet-park-id"
    }
}
