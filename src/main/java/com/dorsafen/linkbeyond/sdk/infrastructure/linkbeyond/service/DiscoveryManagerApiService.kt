/*
 * Declares the Retrofit endpoints for discovery: bootstrapping, card listing, nearby lookup,
 * operator info and pinned cards. Each method is a suspend call whose path is relative to the base
 * URL of the Retrofit instance it is built with. Each sends its request object as the body or as
 * query parameters and returns the decoded response. Only listCard returns a paged wrapper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.ListCardApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.NearMeApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.PinCardApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager.DiscoveryBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager.OperatorInfoApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.listcard.ListCardApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme.NearMeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.pincard.PinCardApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.DiscoveryBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.operatorinfo.OperatorInfoApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscoveryManagerApiService {
    @POST("discoverybootstrap")
    suspend fun discoveryBootstrap(
        @Body
        discoveryBootstrapRequest: DiscoveryBootstrapApiRequest
    ): DiscoveryBootstrapApiResponse

    /**
     * page and size become the offset and limit query parameters; when either is null, Retrofit
     * leaves that parameter out of the URL.
     */
    @POST("listcard")
    suspend fun listCard(
        @Body
        listCardRequest: ListCardApiRequest,
        @Query("offset")
        page: Int?,
        @Query("limit")
        size: Int?
    ): ApiPage<ListCardApiResponse>

    @POST("nearme")
    suspend fun nearMe(
        @Body
        nearMeRequest: NearMeApiRequest
    ): NearMeApiResponse

    @POST("operatorinfo")
    suspend fun getOperatorInfo(
        @Body
        operatorInfoApiRequest: OperatorInfoApiRequest
    ): OperatorInfoApiResponse

    @POST("pincard")
    suspend fun pinCard(
        @Body
        pinCardRequest: PinCardApiRequest
    ): PinCardApiResponse

    /**
     * GET overload of pinCard: encoded = true puts publisher and locationId into the query as
     * given, without further URL-encoding, so callers must pass values that are already encoded.
     */
    @GET("pincard")
    suspend fun pinCard(
        @Query("publisher", encoded = true)
        publisher: String,
        @Query("locationId", encoded = true)
        locationId: String
    ): PinCardApiResponse
}
