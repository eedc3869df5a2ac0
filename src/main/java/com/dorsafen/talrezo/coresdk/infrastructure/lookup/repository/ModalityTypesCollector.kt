/*
 * Wraps a downstream collector of modality type lists and forwards each list it receives to that
 * collector unchanged.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import kotlinx.coroutines.flow.FlowCollector

internal class ModalityTypesCollector<T>(
    private val downstream: FlowCollector<List<ModalityTypeModel>>
) : FlowCollector<List<ModalityTypeModel>> {

    /**
     * Suspends until the downstream collector has handled the list, so its pace and any exception
     * it throws reach the emitter.
     */
    override suspend fun emit(value: List<ModalityTypeModel>) {
        downstream.emit(value)
    }
}
