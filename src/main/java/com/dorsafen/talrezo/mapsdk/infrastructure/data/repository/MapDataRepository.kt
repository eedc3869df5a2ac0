/*
 * Turns the injected token and map styles into a domain MapDataModel behind the IMapDataRepository
 * contract. The repository rebuilds the style group field by field from the provider's getters
 * rather than passing the injected MapStyleModel through.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.data.repository

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.repository.IMapDataRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.data.provider.MapDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MapDataRepository @Inject constructor(
    private val mapDataProvider: MapDataProvider,
) : IMapDataRepository {
    /**
     * The flow is cold: nothing is read until it is collected, and each collector triggers fresh
     * provider calls and receives exactly one emission before the flow completes.
     */
    override fun getMapData(): Flow<MapDataModel> = flow {
        emit(
            MapDataModel(
                token = mapDataProvider.getToken(),
                styles = MapStyleModel(
                    electric = mapDataProvider.getElectricMapStyle(),
                    parking = mapDataProvider.getParkingMapStyle(),
                    cooltra = mapDataProvider.getCooltraMapStyle(),
                ),
            )
        )
    }
}
