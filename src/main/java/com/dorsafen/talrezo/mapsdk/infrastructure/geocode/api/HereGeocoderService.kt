/*
 * Declares the Retrofit call for the v1/autocomplete endpoint. Retrofit omits the at parameter
 * when currentPosition is null, and sends one lang parameter for each array element.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.HereResponseApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface HereGeocoderService {

    @GET("v1/autocomplete")
    suspend fun searchAddress(
        @Query("apiKey") apiKey: String,
        @Query("q") query: String,
        @Query("at") currentPosition: String?,
        @Query("limit") limit: Int,
        @Query("countryCode") countryCode: String,
        @Query("lang") languages: Array<String>
    ): HereResponseApiResponse
}
