/*
 * Declares the store for electric-charging preferences: the full preference list, favorites,
 * walkthrough state and the map filter. Reads take a CacheMode chosen by the calling use case.
 * Writes take only the new value and return a Flow of the resulting preference model. Each use
 * case in the preferences package wraps exactly one of these methods.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModel
import kotlinx.coroutines.flow.Flow

interface IElectricPreferencesRepository {

    fun getPreferences(
        cacheMode: CacheMode
    ): Flow<ElectricSystemContextListPreferenceModel>

    fun getFavorites(
        cacheMode: CacheMode
    ): Flow<ElectricFavoritesPreferenceModel>

    /**
     * Takes a list of favorites rather than a single entry, and returns the resulting favorites
     * preference.
     */
    fun updateFavorite(
        electricFavoriteModelList: List<ElectricFavoriteModel>
    ): Flow<ElectricFavoritesPreferenceModel>

    fun isWalkthroughCompleted(
        cacheMode: CacheMode
    ): Flow<Boolean>

    /**
     * Takes no argument, and the interface has no matching method to clear the flag.
     */
    fun setWalkthroughCompleted(): Flow<ElectricWalkthroughPreferenceModel>

    /**
     * Writes only the favorites-only flag and returns the resulting map filter preference.
     */
    fun updateMapFilter(showFavoritesOnly: Boolean): Flow<ElectricMapFilterPreferenceModel>
}
