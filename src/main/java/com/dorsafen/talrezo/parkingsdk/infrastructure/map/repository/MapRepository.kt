/*
 * Implements IMapRepository by joining parking-lot locations with the locally stored off-street
 * predictions and the saved prediction filters. Both the list flow and the detail flow use
 * combine. It emits only after each of the three sources has emitted once, then recomputes on any
 * later emission, so a filter or prediction change refreshes the result without refetching
 * locations. Map data passes straight through.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.map.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.mapper.OffStreetParkingDetailMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.provider.MapProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider.ParkingPredictionsFiltersLocalProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class MapRepository @Inject constructor(
    private val mapProvider: MapProvider,
    private val parkingPredictionsDatabaseProvider: PredictionsDatabaseProvider,
    private val parkingPredictionsFiltersLocalProvider: ParkingPredictionsFiltersLocalProvider,
    private val parkingPredictionsMapper: ParkingPredictionsMapper,
    private val offStreetParkingDetailMapper: OffStreetParkingDetailMapper,
) : IMapRepository {

    override fun getMapData(): Flow<MapDataModel> =
        mapProvider.getMapData()

    /**
     * Predictions are queried by OFF_STREET_PARKING type only, and ParkingPredictionsMapper does
     * the per-location merging and filtering.
     */
    override fun getMapboxFeatures(cacheMode: CacheMode): Flow<List<LocationModel>> =
        combine(
            mapProvider.getMapboxFeatures(cacheMode),
            parkingPredictionsDatabaseProvider.getByParkingType(ParkingType.OFF_STREET_PARKING),
            parkingPredictionsFiltersLocalProvider.getFilters()
        ) { locations, predictions, filters ->
            parkingPredictionsMapper.mergePredictionsToLocations(locations, predictions, filters)
        }

    /**
     * The location is merged with predictions before mapping, so the detail mapper reads
     * prediction type and schedule from the merged result's feature. Because the location flow
     * skips nulls, an unknown id keeps this flow from emitting.
     */
    override fun getMapboxFeatureDetail(locationId: String): Flow<OffStreetParkingDetailModel> =
        combine(
            mapProvider.getMapboxFeatureDetailFromLocationId(locationId),
            parkingPredictionsDatabaseProvider.getByParkingType(ParkingType.OFF_STREET_PARKING),
            parkingPredictionsFiltersLocalProvider.getFilters()
        ) { location, predictions, filters ->
            offStreetParkingDetailMapper.mapToOffStreetParkingDetailModel(
                parkingPredictionsMapper.mergePredictionsToLocation(location, predictions, filters)
            )
        }
}
