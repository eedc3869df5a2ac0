/*
 * Declares the map data source that the use cases in this package call, with each method returning
 * a Flow for callers to collect.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.mapbox.geojson.Feature
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface IMapRepository {
    fun getMapData(): Flow<MapDataModel>
    /**
     * GetMapboxFeaturesUseCase passes null here unless a service type is given.
     */
    fun getMapboxFeatures(serviceTypeId: Int?): Flow<List<Feature>>
    /**
     * cacheMode and schedule arrive unchanged from GetMapboxFilteredFeaturesUseCase.
     */
    fun getMapboxFilteredFeatures(
        cacheMode: CacheMode,
        schedule: Date?
    ): Flow<List<LocationModel>>
    fun getMapboxFeatureDetail(locationId: String): Flow<FeatureDetailModel>
}
