/*
 * Backs the quick access feature by combining the core lookup manager with the multiservices
 * preferences manager. The list of available entries is the service type catalog, while favourites
 * are read from and written back to user preferences. Both reads take a CacheMode, and all calls
 * return the managers' flows without throwable mapping.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.quickaccess

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.preferencessdk.application.MultiservicesPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Scoped as a singleton, so one shared instance is injected; it keeps no mutable state of its own.
 */
@Singleton
class QuickAccessRemoteProvider @Inject constructor(
    private val coreLookupManager: CoreLookupManager,
    private val preferencesManager: MultiservicesPreferencesServicesManager
) {
    /**
     * Same service type call as in LookupCatalogProvider.getServiceTypes, so every service type is
     * a quick access candidate.
     */
    fun getQuickAccessList(cacheMode: CacheMode): Flow<List<ServiceTypeModel>> {
        return coreLookupManager.getServiceTypes(
            cacheMode = cacheMode
        )
    }

    /**
     * The flow element is nullable, so collectors must handle a user with no stored favourites.
     */
    fun getQuickAccessFavorites(cacheMode: CacheMode): Flow<QuickAccessFavoritesPreferenceModel?> {
        return preferencesManager.getQuickAccessFavoritesPreference(
            cacheMode = cacheMode
        )
    }

    /**
     * The update flow yields a non-null model, unlike the read.
     */
    fun updateQuickAccessFavorites(favoritesList: QuickAccessFavoritesPreferenceModel): Flow<QuickAccessFavoritesPreferenceModel> {
        return preferencesManager.updateQuickAccessFavoritesPreference(
            preference = favoritesList
        )
    }
}
