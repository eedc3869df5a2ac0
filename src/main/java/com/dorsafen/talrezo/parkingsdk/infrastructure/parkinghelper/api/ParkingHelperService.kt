/*
 * Declares the Retrofit endpoints for parking helper calls: paged prediction features, feedback
 * submission and an access check. Each endpoint uses the same generic authentication and 204
 * handling annotations. Callers invoke these suspend functions from a coroutine.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.request.FeedbackApiRequest
import com.mapbox.geojson.Feature
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParkingHelperService {

    @Authentication(AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    @GET(PARKING_PREDICTIONS_PATH)
    suspend fun getPredictions(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query(value = "schedule", encoded = true) schedule: String
    ): ApiPage<List<Feature>>

    @Authentication(AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    @POST(FEEDBACK_PATH)
    suspend fun feedback(@Body requestBody: FeedbackApiRequest)

    @Authentication(AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    @POST(VALIDATE_ACCESS_PATH)
    suspend fun validateAccess()

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path.
     */
    companion object {
        private const val PARKING_PREDICTIONS_PATH = "parking-predictions"
        private const val VALIDATE_ACCESS_PATH = "validate-access"
        private const val FEEDBACK_PATH = "feedback"
    }

}
