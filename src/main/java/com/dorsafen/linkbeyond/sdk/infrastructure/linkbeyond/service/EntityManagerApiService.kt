/*
 * Retrofit endpoint that fetches merchant info with a body-less POST and returns the decoded
 * merchant response.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.entitymanager.MerchantApiResponse
import retrofit2.http.POST

interface EntityManagerApiService {
    @POST("merchantinfo")
    suspend fun merchantInfo(): MerchantApiResponse
}
