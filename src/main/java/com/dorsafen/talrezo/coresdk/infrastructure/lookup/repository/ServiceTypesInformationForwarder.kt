/*
 * Passes each list of service type additional information unchanged to a downstream collector
 * typed for that list or a supertype.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceTypesInformationForwarder<T>(
    private val downstream: FlowCollector<in List<ServiceTypeAdditionalInformationModel>>
) : FlowCollector<List<ServiceTypeAdditionalInformationModel>> {
    override suspend fun emit(value: List<ServiceTypeAdditionalInformationModel>) {
        // Suspends until the downstream collector has handled the list, so backpressure reaches
        // the producer.
        downstream.emit(value)
    }
}
