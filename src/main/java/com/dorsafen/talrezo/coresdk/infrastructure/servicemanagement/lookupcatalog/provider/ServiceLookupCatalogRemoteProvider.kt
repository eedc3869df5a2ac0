/*
 * Wraps the remote lookup catalog service call for electric data in a cold Flow. The service comes
 * through a Dagger Lazy, so it is only obtained once the flow is collected. Errors from the call
 * go through mapThrowable with the core network throwable mapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.provider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.api.ServiceLookupCatalogService
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response.ElectricDataApiResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ServiceLookupCatalogRemoteProvider @Inject constructor(
    private val service: Lazy<ServiceLookupCatalogService>,
    private val coreNetworkThrowableMapper: CoreNetworkThrowableMapper
) {

    fun getElectricData(
        language: String?
    ): Flow<ElectricDataApiResponse> {
        // The request runs on each collection, not when this method is called, so two collectors
        // make two service calls.
        return flow {
            emit(service.get().getElectricData(language))
        }.mapThrowable(coreNetworkThrowableMapper)
    }
}
