/*
 * Forwards each list of vehicle classes unchanged to a downstream collector that accepts that list
 * type or a supertype.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleClassesForwarder<T>(
    private val downstream: FlowCollector<in List<VehicleClassModel>>
) : FlowCollector<List<VehicleClassModel>> {
    override suspend fun emit(value: List<VehicleClassModel>) {
        downstream.emit(value)
    }
}
