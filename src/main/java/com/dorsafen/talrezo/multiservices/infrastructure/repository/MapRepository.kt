/*
 * Exposes map data, Mapbox features and feature details by handing back the map providers' flows
 * unchanged. It also builds filtered location lists by joining Mapbox features with off-street
 * parking predictions and the stored prediction filter. getMapboxFilteredFeatures is the only
 * method here that does work of its own.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import com.dorsafen.talrezo.multiservices.infrastructure.map.MapDataProvider
import com.dorsafen.talrezo.multiservices.infrastructure.map.MapboxFeaturesProvider
import com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk.ParkingSdkDataProvider
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsMapper
import com.mapbox.geojson.Feature
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MapRepository @Inject internal constructor(
    private val mapDataProvider: MapDataProvider,
    private val mapboxFeaturesProvider: MapboxFeaturesProvider,
    private val parkingSdkDataProvider: ParkingSdkDataProvider,
    private val parkingPredictionsMapper: ParkingPredictionsMapper
): IMapRepository {
    override fun getMapData(): Flow<MapDataModel> =
        mapDataProvider.getMapData()

    override fun getMapboxFeatures(serviceTypeId: Int?): Flow<List<Feature>> =
        mapboxFeaturesProvider.getMapboxFeatures(serviceTypeId)

    override fun getMapboxFilteredFeatures(
        cacheMode: CacheMode,
        schedule: Date?
    ): Flow<List<LocationModel>> {
        // The caller's cacheMode applies only to the features. Predictions below are always read
        // cache-only and limited to off-street parking, whatever mode is requested.
        val mapBoxFeatures = mapboxFeaturesProvider.getMapboxFilteredFeatures(cacheMode)
        val parkingPredictions = parkingSdkDataProvider.getParkingPredictions(
            ParkingType.OFF_STREET_PARKING,
            schedule,
            CacheMode.CACHE_ONLY_MODE)
        val filters = parkingSdkDataProvider.getParkingPredictionFilter()

        // combine waits until each of the three flows has emitted once. After that, it re-runs the
        // merge with the latest value of each flow whenever any one of them emits. For example, a
        // new filter alone produces a fresh list built from the last features and predictions
        // seen.
        return combine(
            mapBoxFeatures, parkingPredictions, filters
        ) { features, predictions, filter ->
                parkingPredictionsMapper.mergePredictionsToLocations(
                    features, predictions, filter
                )
        }
    }

    override fun getMapboxFeatureDetail(locationId: String): Flow<FeatureDetailModel> =
        mapboxFeaturesProvider.getMapboxFeatureDetail(locationId)
}
