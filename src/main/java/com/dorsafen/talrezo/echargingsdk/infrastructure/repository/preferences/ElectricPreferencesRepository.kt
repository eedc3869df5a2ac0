/*
 * Adapts the electric-charging preferences provider to the repository interface the domain layer
 * depends on. Reads forward the caller's CacheMode unchanged, and writes build the preference
 * model the provider expects from simple arguments. Every method returns the provider's Flow, and
 * only the walkthrough read is mapped to a different type. The repository keeps no state of its
 * own, so how values are cached, ordered or persisted depends entirely on the provider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.preferences

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ElectricPreferencesProvider
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterCommonModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ElectricPreferencesRepository @Inject constructor(
    private val electricPreferencesProvider: ElectricPreferencesProvider
) : IElectricPreferencesRepository {
    override fun getPreferences(
        cacheMode: CacheMode
    ): Flow<ElectricSystemContextListPreferenceModel> =
        electricPreferencesProvider.getPreferences(cacheMode)

    override fun isWalkthroughCompleted(cacheMode: CacheMode): Flow<Boolean> =
        electricPreferencesProvider.getWalkthroughPreference(
            cacheMode
        ).map {
            // A null walkthrough preference from the provider reads as not completed, so callers
            // always get a plain Boolean rather than a nullable one.
            it?.isCompleted ?: false
        }

    override fun getFavorites(cacheMode: CacheMode): Flow<ElectricFavoritesPreferenceModel> =
        electricPreferencesProvider.getFavorites(cacheMode)

    /**
     * The list goes to the provider exactly as given, with no filtering, deduplication or merging
     * with stored favorites in this class.
     */
    override fun updateFavorite(electricFavoriteModelList: List<ElectricFavoriteModel>): Flow<ElectricFavoritesPreferenceModel> =
        electricPreferencesProvider.updateFavorite(electricFavoriteModelList)

    /**
     * The whole map filter model is built from this one flag, nested inside
     * ElectricMapFilterCommonModel; no other filter field is read or carried over here.
     */
    override fun updateMapFilter(showFavoritesOnly: Boolean): Flow<ElectricMapFilterPreferenceModel> {
        return electricPreferencesProvider.updateMapFilter(
            ElectricMapFilterPreferenceModel(
                ElectricMapFilterCommonModel(
                    showFavoritesOnly
                )
            )
        )
    }

    /**
     * This only ever writes isCompleted = true, and nothing in this class writes false. After the
     * write, isWalkthroughCompleted should report true when the provider returns the stored model.
     */
    override fun setWalkthroughCompleted(): Flow<ElectricWalkthroughPreferenceModel> =
        electricPreferencesProvider.updateWalkthroughPreference(
            ElectricWalkthroughPreferenceModel(isCompleted = true)
        )
}
