/*
 * Builds the map's location lists by joining the stored electric preferences with the Mapbox
 * location features, and applies the favorites-only filter when it is on. Map data and cached
 * single-location lookups pass straight through from the map provider. Features flow from the
 * providers through combine and map, then into tryFilterFavoritesOnly and filterByLocationId,
 * which decide which locations remain. The class keeps no state of its own beyond its injected
 * providers and mappers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.map.model.MapFeaturesModel
import com.dorsafen.talrezo.echargingsdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ElectricPreferencesProvider
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.MapProvider
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.mapper.FeaturePropertyMapper
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.FeaturePropertyModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.mapbox.geojson.Feature
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Both mappers have the same type: featurePropertyMapper serves the lookup by linked location id,
 * and featureMapper serves the favorites filter.
 */
internal class MapRepository @Inject constructor(
    private val mapProvider: MapProvider,
    private val electricPreferencesProvider: ElectricPreferencesProvider,
    private val featurePropertyMapper: FeaturePropertyMapper,
    private val featureMapper: FeaturePropertyMapper
) : IMapRepository {

    override fun getMapData(): Flow<MapDataModel> = mapProvider.getMapData()

    /**
     * combine emits only after both flows have emitted once, and then again each time either one
     * emits, always pairing the latest preferences with the latest features.
     */
    override fun getMapboxFeatures(cacheMode: CacheMode): Flow<MapFeaturesModel> {
        return combine(
            electricPreferencesProvider.getPreferences(cacheMode),
            mapProvider.getMapboxFeatures(cacheMode)
        ) { preferences, features ->
            preferences to features
        }.map { (preferences, locations) ->

            val favoritesOnly = preferences.electricMapFilterPreferenceModel
                ?.common
                ?.favorites ?: false

            // If there are no favorites, the list is empty, so with favorites-only on every
            // electric location is dropped.
            val favorites = preferences.electricFavoritesPreferenceModel?.services ?: emptyList()

            // Locations without a feature are dropped here whether or not the filter is on, so the
            // result can hold fewer locations than the provider sent.
            MapFeaturesModel(
                locations = tryFilterFavoritesOnly(
                    locations = locations
                        .mapNotNull { location ->
                            location.feature?.let { feature ->
                                location to feature
                            }
                        },
                    onlyFavorites = favoritesOnly,
                    favorites = favorites
                ),
                onlyFavorites = favoritesOnly
            )
        }
    }

    /**
     * filterNotNull swallows null emissions, so for an unknown id the flow emits nothing rather
     * than null.
     */
    override fun getCachedLocationById(locationId: String): Flow<LocationModel> {
        return mapProvider.getCachedLocationById(locationId).filterNotNull()
    }

    override fun getElectricLocationByLinkLocationId(
        serviceTypeId: Int,
        linkLocationIds: List<String>
    ): Flow<FeaturePropertyModel> {
        // Reads only cached features and fetches nothing over the network.
        return mapProvider.getMapboxFeatures(cacheMode = CacheMode.CACHE_ONLY_MODE)
            .map {
                // first throws NoSuchElementException when no location has an offer whose
                // linkLocationId is in linkLocationIds. For example, given ["A"], the first
                // location with an offer linked to "A" is returned. Locations with null offers
                // never match.
                it.mapNotNull { location ->
                    location.feature?.let { feature ->
                        featurePropertyMapper.mapPropertiesToModel(feature)
                    }
                }.first { location ->
                    location.offers?.map { offer -> offer.linkLocationId }
                        ?.any { element -> linkLocationIds.contains(element) } == true
                }
            }
    }

    // When only favorites are requested, non-electric locations are kept and electric ones must be favorited.
    private fun tryFilterFavoritesOnly(
        locations: List<Pair<LocationModel, Feature>>,
        onlyFavorites: Boolean,
        favorites: List<ElectricFavoriteModel>
    ): List<LocationModel> {
        return if (onlyFavorites) {
            locations
                .filter { (_, feature) ->
                    val featureModel = featureMapper.mapPropertiesToModel(feature)
                    // A location with a null serviceTypeId is kept, just like one whose type is
                    // not electric.
                    return@filter if (featureModel.serviceTypeId != null) {
                        when (featureModel.serviceTypeId) {
                            DigitalServiceType.ELECTRIC.id -> {
                                // The list of favorite ids is built again for every electric
                                // feature checked.
                                filterByLocationId(featureModel, favorites.map { it.locationId })
                            }

                            else -> true
                        }
                    } else {
                        true
                    }
                }.map { it.first }
        } else {
            locations.map { it.first }
        }
    }

    private fun filterByLocationId(
        featureModel: FeaturePropertyModel,
        favoriteIds: List<String>
    ): Boolean {
        // The match uses exact equality of the location id, so "L1" matches only a favorite whose
        // locationId is "L1".
        return favoriteIds.contains(featureModel.locationId)
    }
}
