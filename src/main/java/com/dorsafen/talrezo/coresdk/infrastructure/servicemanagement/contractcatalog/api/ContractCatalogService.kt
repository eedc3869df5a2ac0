/*
 * Declares the Retrofit endpoints for reading contracts and payment methods in pages, each
 * answered as an ApiPage of response items for the mappers to turn into domain models. Retrofit
 * leaves a query parameter out of the URL when its value is null, so callers can pass null page,
 * size or language and let the server pick its defaults.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.ContractApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.PaymentMethodApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ContractCatalogService {

    /**
     * Relative path, so it resolves against the base URL of whichever Retrofit instance builds
     * this service.
     */
    @GET(CONTRACTS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getContracts(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiPage<List<ContractApiResponse>>

    /**
     * Same paging parameters as getContracts, plus an optional language for the returned data.
     */
    @GET(PAYMENT_METHODS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    @Http204ToEmptyHttp200Converter
    suspend fun getPaymentMethods(
        @Query("language") language: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiPage<List<PaymentMethodApiResponse>>

    /**
     * Private path constants let the annotations reference them while keeping them out of the
     * interface's public surface.
     */
    companion object {
        private const val CONTRACTS_PATH = "contracts"
        private const val PAYMENT_METHODS_PATH = "payment-methods"
    }
}
