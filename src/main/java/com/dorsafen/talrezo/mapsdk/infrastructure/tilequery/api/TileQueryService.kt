/*
 * Declares the Retrofit tile-query endpoint. The path is built from the tileset version, the
 * tileset, the literal "tilequery" and the "longitude,latitude.json" segment. Retrofit leaves out
 * any query parameter passed as null, so every optional argument can be skipped.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.model.TileQueryApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TileQueryService {

    /**
     * Longitude comes before latitude in the path, so latitude 48.85 and longitude 2.35 give
     * ".../tilequery/2.35,48.85.json".
     */
    @Authentication(AuthenticationType.GENERIC)
    @GET(value = "$TILE_SET_VERSION_PATH/$TILE_SET_PATH/$TILE_QUERY_PATH/$LONGITUDE_PATH,$LATITUDE_PATH.json")
    suspend fun getFeatures(
        @Path(value = "tileSetVersion") version: String,
        @Path(value = "tileSet") tileSet: String,
        @Path(value = "latitude") latitude: Double,
        @Path(value = "longitude") longitude: Double,
        @Query(value = "access_token") mapBoxToken: String,
        @Query(value = "radius") radius: Double? = null,
        @Query(value = "limit") limit: Int? = null,
        @Query(value = "dedupe") dedupe: Boolean? = null,
        @Query(value = "geometry") geometry: String? = null,
        @Query(value = "layers") layers: String? = null
    ): ApiPage<TileQueryApiResponse>

    private companion object {
        private const val TILE_SET_VERSION_PATH = "{tileSetVersion}"
        private const val TILE_SET_PATH = "{tileSet}"
        private const val LATITUDE_PATH = "{latitude}"
        private const val LONGITUDE_PATH = "{longitude}"
        private const val TILE_QUERY_PATH = "tilequery"
    }
}
