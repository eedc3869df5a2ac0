/*
 * Reads and updates the electric system-context preferences (walkthrough, favorites and map
 * filters) through one injected preferences manager. Getters take a CacheMode and return the
 * manager's Flow as it is. The walkthrough and map filter Flows may emit null. Each updater
 * returns a Flow of the model type it updated. Only updateFavorite builds its own argument, by
 * wrapping the given list in a new ElectricFavoritesPreferenceModel.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.ElectricPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ElectricPreferencesProvider @Inject constructor(
    private val electricPreferencesServicesManager: ElectricPreferencesServicesManager
) {
    /**
     * Returns the combined electric preference list, with the CacheMode passed through unchanged.
     */
    fun getPreferences(cacheMode: CacheMode): Flow<ElectricSystemContextListPreferenceModel> =
        electricPreferencesServicesManager.getPreferences(cacheMode)

    /**
     * The element type is nullable, so collectors must handle a null walkthrough preference.
     */
    fun getWalkthroughPreference(
        cacheMode: CacheMode
    ): Flow<ElectricWalkthroughPreferenceModel?> =
        electricPreferencesServicesManager.getWalkthroughPreference(cacheMode)

    /**
     * Unlike the walkthrough and map filter getters, this Flow's element type is non-null.
     */
    fun getFavorites(cacheMode: CacheMode): Flow<ElectricFavoritesPreferenceModel> =
        electricPreferencesServicesManager.getElectricFavoritesPreference(cacheMode)

    /**
     * May emit null, so callers need a fallback filter.
     */
    fun getMapFilters(cacheMode: CacheMode): Flow<ElectricMapFilterPreferenceModel?> =
        electricPreferencesServicesManager.getElectricMapFilterPreference(cacheMode)

    /**
     * The whole list given is sent as one favorites model; an empty list is wrapped and sent as
     * well, not skipped.
     */
    fun updateFavorite(
        electricFavoriteModelList: List<ElectricFavoriteModel>
    ): Flow<ElectricFavoritesPreferenceModel> =
        electricPreferencesServicesManager.updateElectricFavoritesPreference(
            ElectricFavoritesPreferenceModel(electricFavoriteModelList)
        )

    /**
     * The model is forwarded unchanged, and the Flow emits what the manager returns.
     */
    fun updateMapFilter(
        preferenceModel: ElectricMapFilterPreferenceModel
    ): Flow<ElectricMapFilterPreferenceModel> =
        electricPreferencesServicesManager.updateElectricMapFilterPreference(
            preferenceModel
        )

    /**
     * Like updateMapFilter, the model is passed through without any change or check here.
     */
    fun updateWalkthroughPreference(
        electricWalkthroughPreferenceModel: ElectricWalkthroughPreferenceModel
    ): Flow<ElectricWalkthroughPreferenceModel> =
        electricPreferencesServicesManager.updateWalkthroughPreference(
            electricWalkthroughPreferenceModel
        )
}
