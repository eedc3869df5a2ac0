/*
 * Acts as a catch action for the map-load flow: any failure is logged and the state is set to the
 * map loading error.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LoadMapErrorHandler(private val model: MapViewModel) :
    suspend (
        FlowCollector<Triple<MapDataModel, AvailableProfileModel?, Int>>,
        Throwable
    ) -> Unit {

    override suspend fun invoke(
        flowCollector: FlowCollector<Triple<MapDataModel, AvailableProfileModel?, Int>>,
        throwable: Throwable
    ) {
        Timber.e(throwable)
        // Nothing is emitted to the collector, so the flow ends after the error without a fallback
        // value.
        model.updateState(model.currentState.setLoadingMapError())
    }
}
