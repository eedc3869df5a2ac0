/*
 * Wraps a downstream collector of service type lists and relays each list it receives to that
 * collector as is.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceTypesCollector<T>(
    private val downstream: FlowCollector<List<ServiceTypeModel>>
) : FlowCollector<List<ServiceTypeModel>> {

    /**
     * Suspends until the downstream collector has processed the list, so its backpressure and
     * exceptions reach the emitter.
     */
    override suspend fun emit(value: List<ServiceTypeModel>) {
        downstream.emit(value)
    }
}
