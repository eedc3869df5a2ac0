/*
 * Builds the Mapbox map's data from the locations catalogue: raw GeoJSON features, a filtered list
 * of locations, or the detail of one location. The filtered path joins three preference flows with
 * the locations flow. It pairs each location with its feature and passes the pairs through the
 * service filter, then the electric extra-data filter, then the favourites-only filter. Each step
 * reads the feature's properties through FeaturePropertyMapper, so a filter decision rests on the
 * feature and not on the LocationModel fields.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.extension.toKilowatt
import com.dorsafen.talrezo.mapsdk.domain.feature.property.mapper.FeaturePropertyMapper
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.FeaturePropertyModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapboxfeatures.FeatureDetailMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapboxfeatures.FeatureOutletMapper
import com.dorsafen.talrezo.preferencessdk.application.ElectricPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.MultiservicesPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterCommonModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterServicesAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterServicesModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.mapbox.geojson.Feature

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MapboxFeaturesProvider @Inject constructor(
    private val locationsManager: LocationsManager,
    private val featureDetailMapper: FeatureDetailMapper,
    private val electricPreferencesServicesManager: ElectricPreferencesServicesManager,
    private val preferencesServicesManager: MultiservicesPreferencesServicesManager,
    private val trafficPreferencesServicesManager: TrafficPreferencesServicesManager,
    private val featureOutletMapper: FeatureOutletMapper,
    private val featureMapper: FeaturePropertyMapper
) {

    /**
     * Passing null as serviceTypeId is forwarded unchanged to LocationsManager.getLocations, which
     * decides what a null service type returns.
     */
    fun getMapboxFeatures(serviceTypeIds: Int?): Flow<List<Feature>> {
        return getSingleOrAllLocations(
            serviceTypeIds
        )
    }

    /**
     * Unlike getMapboxFeatures, the caller chooses the cache mode, and that mode is passed to
     * every preference read as well as to the locations read.
     */
    fun getMapboxFilteredFeatures(cacheMode: CacheMode): Flow<List<LocationModel>> {
        return getMultipleLocations(cacheMode)
    }

    /**
     * Always reads cache-first, and drops any location whose feature is null, so the emitted list
     * can be shorter than the catalogue.
     */
    private fun getSingleOrAllLocations(
        serviceTypeId: Int?
    ): Flow<List<Feature>> = locationsManager.getLocations(
        serviceTypeId = serviceTypeId,
        cacheMode = CacheMode.CACHE_FIRST_MODE
    ).map { list ->
        list.mapNotNull { it.feature }
    }

    private fun getMultipleLocations(
        cacheMode: CacheMode
    ): Flow<List<LocationModel>> {

        val trafficPreference = trafficPreferencesServicesManager.getTrafficFavoritesPreference(cacheMode)
        val electricPreference = electricPreferencesServicesManager.getElectricFavoritesPreference(cacheMode)
        val mapFilterPreference = preferencesServicesManager.getMapFilterPreference(cacheMode)
        val locations = locationsManager.getLocations(
            cacheMode = cacheMode
        )

        // combine emits only after all four flows have emitted once, and then again on every later
        // emission from any of them. The filters therefore re-run whenever a favourite, a filter
        // setting or the catalogue changes. A null map filter preference turns off all three
        // filter steps.
        return combine(
            trafficPreference,
            electricPreference,
            mapFilterPreference,
            locations
        ) { trafficPreference, electricPreference, mapFilterPreference, locations ->
            val filteredLocations = locations
                .mapNotNull { model -> model.feature?.let { feature -> model to feature } }
                .filterServices(mapFilterPreference?.services)
                .filterAdditionalData(mapFilterPreference?.servicesAdditionalData)

            // The favourites step runs last because it also converts the pairs back into
            // LocationModel, which is the only type the caller receives.
            filteredLocations
                .tryFilterFavoritesOnly(
                    mapFilterPreference?.common,
                    electricPreference.services,
                    trafficPreference.services
                )
        }
    }

    /**
     * filterNotNull drops null emissions for an unknown or not-yet-loaded id, so the flow can stay
     * silent instead of emitting an empty detail.
     */
    fun getMapboxFeatureDetail(locationId: String): Flow<FeatureDetailModel> {
        return locationsManager.getLocation(
            locationId = locationId
        ).filterNotNull().map {
            featureDetailMapper.mapToFeatureDetailModel(it)
        }
    }

    private fun List<Pair<LocationModel, Feature>>.filterServices(
        mapFilterServicePreferencesList: List<MultiservicesMapFilterServicesModel>?
    ): List<Pair<LocationModel, Feature>> {
        return if(mapFilterServicePreferencesList != null) {
            // Only entries with status true count. A non-null list in which every entry is
            // inactive yields an empty id list, and then every location is filtered out.
            val activeServicesId = mapFilterServicePreferencesList.filter { it.status }.map { it.serviceTypeId }

            filter { (_, feature) ->
                val properties = featureMapper.mapPropertiesToModel(feature)
                activeServicesId.contains(properties.serviceTypeId)
            }
        } else {
            this
        }
    }

    private fun List<Pair<LocationModel, Feature>>.filterAdditionalData(
        servicesFilterAdditionalData: MultiservicesMapFilterServicesAdditionalDataModel?
    ): List<Pair<LocationModel, Feature>> {
        // With no additional data, nothing is filtered and the same list is returned.
        if (servicesFilterAdditionalData == null) {
            return this
        }

        val result = mutableListOf<Pair<LocationModel, Feature>>()

        forEach { (location, feature) ->
            val properties = featureMapper.mapPropertiesToModel(feature)

            // Only electric locations are tested here; every other service type is kept as is.
            if (properties.serviceTypeId == DigitalServiceType.ELECTRIC.id) {
                // An empty selection is turned into null, so it behaves like no outlet filter and
                // matches everything.
                val selectedOutletTypes =
                    servicesFilterAdditionalData.electric.selectedOutletTypes?.takeIf { it.isNotEmpty() }

                // Each selected type is mapped through FeatureOutletMapper and looked up in the
                // feature's standard. One hit is enough. A feature with a null standard never
                // matches a non-empty selection.
                val isOutletTypeMatch =
                    selectedOutletTypes?.any { outletType ->
                        properties.standard?.contains(
                            featureOutletMapper.map(outletType)
                        ) ?: false
                    } ?: true

                val powerMW = properties.maxElectricPower

                // maxElectricPower is converted with toKilowatt so that it is in the same unit as
                // powerMin and powerMax from the preference.
                val powerKW = powerMW?.toKilowatt()

                val powerMin = servicesFilterAdditionalData.electric.powerMin

                val powerMax = servicesFilterAdditionalData.electric.powerMax

                val isPowerMatch =
                    when {
                        // A charger with unknown power passes whatever bounds are set.
                        powerKW == null -> true
                        // For example, with powerMin 50 and no powerMax, a charger of 22 kW is
                        // dropped and one of 150 kW is kept.
                        powerMin != null && powerMax == null -> powerKW >= powerMin
                        powerMin == null && powerMax != null -> powerKW <= powerMax
                        // Both bounds are inclusive: with 22..50, chargers of 22 kW and 50 kW both
                        // pass.
                        powerMin != null && powerMax != null -> powerKW in powerMin..powerMax
                        else -> true
                    }

                // A location is kept only if it passes both the outlet check and the power check.
                if (isOutletTypeMatch && isPowerMatch) {
                    result.add(location to feature)
                }
            } else {
                result.add(location to feature)
            }
        }

        return result
    }

    private fun List<Pair<LocationModel, Feature>>.tryFilterFavoritesOnly(
        mapFilterCommonModel: MultiservicesMapFilterCommonModel?,
        electricFavorites: List<ElectricFavoriteModel>,
        trafficFavorites: List<TrafficFavoriteModel>
    ): List<LocationModel> {
        // The favourites filter applies only when the common model exists and its favorites flag
        // is true.
        return if(mapFilterCommonModel.onlyFavorites()){
            filter { (_, feature) ->
                val properties = featureMapper.mapPropertiesToModel(feature)
                // Only traffic cameras and electric locations are checked against their own
                // favourites lists, each matched on the feature's locationId.
                when (properties.serviceTypeId) {
                    DigitalServiceType.TRAFFIC_CAMERA.id -> {
                        properties.filterByLocationId(
                            locationIds = trafficFavorites.map { it.locationId }
                        )
                    }

                    DigitalServiceType.ELECTRIC.id -> {
                        properties.filterByLocationId(
                            locationIds = electricFavorites.map { it.locationId }
                        )
                    }

                    else -> {
                        // Other service types have no favourites list, so they always stay visible
                        // in favourites-only mode.
                        return@filter true
                    }
                }
            }.map { (location, _) ->
                location
            }
        } else {
            // With favourites off, only the pairing is removed and every location is kept.
            map { (location, _) -> location }
        }
    }

    /**
     * Matches on the locationId stored in the feature properties, not on the one in the
     * LocationModel.
     */
    private fun FeaturePropertyModel.filterByLocationId(
        locationIds: List<String>
    ) = locationIds.contains(locationId)

    /**
     * A missing common model counts as favourites-only being off.
     */
    private fun MultiservicesMapFilterCommonModel?.onlyFavorites(): Boolean {
        return this?.favorites ?: false
    }
}
