/*
 * Retrofit call to v1/lookup that fetches one item by id; the body parses straight into a single
 * item, not an items list.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.ItemsApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface HereLookupService {

    @GET("v1/lookup")
    suspend fun performLookupByLocationId(
        @Query("apiKey") apiKey: String,
        @Query("id") locationId: String,
        @Query("lang") languages: Array<String>
    ): ItemsApiResponse
}
