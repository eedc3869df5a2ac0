package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel

import kotlinx.coroutines.flow.FlowCollector

// Emits the fallback value instead of the upstream error.
class EmitOnError(
    private val emitValue: CoordinatesModel
) {
    /**
     * The throwable is ignored, and a single emission of the fixed coordinates takes its place.
     */
    suspend operator fun FlowCollector<in CoordinatesModel>.invoke(
        e: Throwable
    ) {
        emit(emitValue)
    }
}
