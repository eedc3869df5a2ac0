/*
 * Keeps the parking prediction filter in memory, starting from a default
 * ParkingPredictionFilterModel. getFilters exposes it read-only, and setFilters replaces it for
 * every collector.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ParkingPredictionsFiltersLocalProvider @Inject constructor() {

    private var _filtersState = MutableStateFlow(
        ParkingPredictionFilterModel()
    )
    private val filterState = _filtersState.asStateFlow()

    fun getFilters(): StateFlow<ParkingPredictionFilterModel> = filterState

    fun setFilters(filters: ParkingPredictionFilterModel) {
        // On a MutableStateFlow, tryEmit never fails, and a value equal to the current one does
        // not notify collectors.
        _filtersState.tryEmit(filters)
    }
}
