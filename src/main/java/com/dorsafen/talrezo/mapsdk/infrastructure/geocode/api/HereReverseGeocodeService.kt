/*
 * Retrofit call to v1/revgeocode that sends coordinates as the at string and caps results with
 * limit; a non-2xx reply throws rather than returning.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.HereResponseApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface HereReverseGeocodeService {

    @GET("v1/revgeocode")
    suspend fun getReverseGeocodeFromCoordinates(
        @Query("apiKey") apiKey: String,
        @Query("at") coordinates: String,
        @Query("limit") limit: Int,
        @Query("lang") languages: Array<String>
    ): HereResponseApiResponse
}
