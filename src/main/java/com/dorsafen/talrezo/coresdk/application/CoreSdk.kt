package com.dorsafen.talrezo.coresdk.application

import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * clearAllData returns a combine over the three clear flows. It emits Unit only once every one has
 * emitted at least once, and no clear flow is collected until the caller collects the result.
 */
class CoreSdk @Inject constructor(
    private val locationsManager: LocationsManager,
    private val coreLookupManager: CoreLookupManager,
    private val serviceManager: ServiceManager,
) {
    /**
     * Clears only user-specific data (services) from the cache, while preserving
     * the locations and lookup catalog data.
     */
    fun clearUserData() = serviceManager.clearAllData()

    /**
     * Clears all caches related to this library functionality (ex: stored services,
     * locations...).
     */
    @Suppress("checkResult")
    fun clearAllData() = combine(
        listOf(
            clearUserData(),
            locationsManager.clearAllData(),
            coreLookupManager.clearAllData(),
        )
    ) { }
}
