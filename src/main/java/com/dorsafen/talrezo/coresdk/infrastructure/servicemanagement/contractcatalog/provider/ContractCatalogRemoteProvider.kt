/*
 * Wraps the contract catalogue's remote service calls in cold flows. On collection, each function
 * calls the service once, emits the single response page and completes. Any error thrown goes
 * through mapThrowable with the core network throwable mapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.provider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.api.ContractCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.ContractApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response.PaymentMethodApiResponse

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The service is held as a Dagger Lazy, so it is created only on the first get() inside a
 * collected flow, and that instance is reused afterwards.
 */
internal class ContractCatalogRemoteProvider @Inject constructor(
    private val service: Lazy<ContractCatalogService>,
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper,
) {

    fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<ApiPage<List<PaymentMethodApiResponse>>> =
        flow {
            // Null language, page or size values are forwarded unchanged, and the request runs
            // again on every new collection.
            emit(
                service.get().getPaymentMethods(
                    language = language,
                    page = page,
                    size = size
                )
            )
        }.mapThrowable(coreNetworkThrowableMapper)


    fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<ApiPage<List<ContractApiResponse>>> =
        flow {
            emit(
                service.get().getContracts(
                    page = page,
                    size = size
                )
            )
        }.mapThrowable(coreNetworkThrowableMapper)
}
