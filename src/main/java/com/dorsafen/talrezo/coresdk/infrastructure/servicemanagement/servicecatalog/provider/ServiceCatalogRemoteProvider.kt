/*
 * Each public method wraps one remote service-catalog call in a cold Flow, with mapThrowable
 * applied using coreNetworkThrowableMapper. Nothing is sent until a collector starts the flow, and
 * each new collection sends the request again. A call either emits the service's response or, when
 * the service returns nothing used here, emits Unit once the call has returned. The methods share
 * no state beyond the two injected dependencies.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryDigitalServiceApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.api.ServiceCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ActivateServiceApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ServiceUpdateApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.AvailableProfileApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.DigitalServiceApiResponse
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class ServiceCatalogRemoteProvider @Inject constructor(
    private val service: Lazy<ServiceCatalogService>,
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper
) {
    companion object {
        const val USER_TYPE_HEADER_KEY = "user-type"
    }

    /**
     * Emits the service's page wrapper exactly as returned, once per collection, without
     * unwrapping or filtering it.
     */
    fun getDigitalServices(): Flow<ApiPage<List<DigitalServiceApiResponse>>> =
        flow {
            val response = service.get().getDigitalServices()
            emit(response)
        }.mapThrowable(coreNetworkThrowableMapper)

    fun activateDigitalServiceById(
        serviceTypeId: Int, activateServiceRequest: ActivateServiceApiRequest
    ): Flow<Unit> = flow {
        service.get().activateDigitalServiceById(
            serviceTypeId,
            activateServiceRequest
        )
        // Unit is emitted only after the call returns without throwing, so receiving it tells the
        // collector the activation request finished; a thrown error skips this emit.
        emit(Unit)
    }.mapThrowable(coreNetworkThrowableMapper)

    fun updateDigitalServiceById(
        serviceTypeId: Int, serviceUpdateRequest: ServiceUpdateApiRequest
    ): Flow<Unit> = flow {
        service.get().updateDigitalServiceById(
            serviceTypeId,
            serviceUpdateRequest
        )
        emit(Unit)
    }.mapThrowable(coreNetworkThrowableMapper)

    fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceApiResponse> =
        flow {
            val response = service.get().deactivateDigitalServiceById(serviceTypeId)
            emit(response)
        }.mapThrowable(coreNetworkThrowableMapper)

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceApiResponse> =
        flow {
            val response = service.get().reactivateDigitalServiceById(serviceTypeId)
            emit(response)
        }.mapThrowable(coreNetworkThrowableMapper)

    /**
     * The page and size values may be null and pass through unchanged, so handling of a missing
     * page or size is left to the service call.
     */
    fun getAvailableProfileList(
        serviceTypeId: Int, serviceUsageDate: String, page: Int?, size: Int?,
    ): Flow<ApiPage<List<AvailableProfileApiResponse>>> = flow {
        val response = service.get().getAvailableProfileList(
            serviceTypeId, serviceUsageDate, page, size
        )
        emit(response)
    }.mapThrowable(coreNetworkThrowableMapper)

    /**
     * With no declared return type, callers get the type that mapThrowable returns; like the other
     * Unit methods, it emits once the call returns.
     */
    fun activateComplementaryServiceById(serviceId: String) = flow {
        service.get().activateComplementaryServiceById(
            serviceId
        )
        emit(Unit)
    }.mapThrowable(coreNetworkThrowableMapper)

    fun deactivateComplementaryServiceById(serviceId: String) = flow {
        service.get().deactivateComplementaryServiceById(
            serviceId
        )
        emit(Unit)
    }.mapThrowable(coreNetworkThrowableMapper)

    /**
     * The iai value goes to the service unchanged, and Unit follows only if addAdditive returns
     * without throwing.
     */
    fun addAdditive(iai: String): Flow<Unit> = flow {
        service.get().addAdditive(iai)
        emit(Unit)
    }.mapThrowable(coreNetworkThrowableMapper)
}
