/*
 * Forwards each debounced map filter value from initialize to checkForEnabledFilters, which either
 * loads filtered features or clears them.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import kotlinx.coroutines.flow.FlowCollector

internal class InitializeFiltersCollector(private val viewModel: MapViewModel) :
    FlowCollector<MapFilterModel> {
    override suspend fun emit(value: MapFilterModel) {
        viewModel.checkForEnabledFilters(value)
    }
}
