/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting vehicles
 * under the relative "vehicles" path. Each is a suspend function, so callers invoke it from a
 * coroutine. All five are marked for GENERIC authentication. The list and delete calls also carry
 * Http204ToEmptyHttp200Converter.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request.VehicleApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request.VehicleUpdateApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.response.VehicleDetailApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VehiclesService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null ownership sends only
     * page and size. The result is an ApiPage, which VehiclePageEntityMapper turns into domain
     * models.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @GET(VEHICLES_PATH)
    suspend fun getAllVehicles(
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
        @Query(value = "ownership") ownership: String?
    ): ApiPage<List<VehicleDetailApiResponse>>

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("$VEHICLES_PATH/{$VEHICLE_ID}")
    suspend fun getVehicleById(
        @Path(VEHICLE_ID) vehicleId: Long
    ): VehicleDetailApiResponse

    @Authentication(type = AuthenticationType.GENERIC)
    @POST(VEHICLES_PATH)
    suspend fun createVehicle(
        @Body requestVehiclePayload: VehicleApiRequest
    ): VehicleDetailApiResponse

    /**
     * PATCH sends only the fields in VehicleUpdateApiRequest, which VehicleMapper fills with name
     * and favorite flag.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @PATCH("$VEHICLES_PATH/{$VEHICLE_ID}")
    suspend fun updateVehicle(
        @Path(VEHICLE_ID) vehicleId: Long,
        @Body requestVehiclePayload: VehicleUpdateApiRequest
    ): VehicleDetailApiResponse

    /**
     * Declared with no return type, so no response body is read; success is the call returning
     * without an exception.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @DELETE("$VEHICLES_PATH/{$VEHICLE_ID}")
    suspend fun deleteVehicleById(
        @Path(VEHICLE_ID) vehicleId: Long
    )

    /**
     * The values are const so they can be used inside annotation arguments.
     */
    private companion object {
        const val VEHICLES_PATH = "vehicles"
        const val VEHICLE_ID = "vehicleId"
    }
}
