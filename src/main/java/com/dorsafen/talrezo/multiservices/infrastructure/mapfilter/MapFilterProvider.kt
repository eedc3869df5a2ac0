/*
 * Reads and writes the map filter preference through an injected preferences manager; both methods
 * forward their arguments and return the manager's Flow unchanged.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapfilter

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.MultiservicesPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MapFilterProvider @Inject constructor(
    private val preferencesServicesManager: MultiservicesPreferencesServicesManager
)  {
    /**
     * The Flow can emit null, as its type allows, so callers must handle a missing preference;
     * cacheMode is passed straight through.
     */
    fun getFilters(cacheMode: CacheMode): Flow<MultiservicesMapFilterPreferenceModel?> =
        preferencesServicesManager.getMapFilterPreference(cacheMode)

    fun updateFilters(preferences: MultiservicesMapFilterPreferenceModel): Flow<MultiservicesMapFilterPreferenceModel> =
        preferencesServicesManager.updateMapFilterPreference(preferences)
}
