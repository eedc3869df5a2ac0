/*
 * Fetches one page of service type additional information in a given language from the remote
 * provider, stamping the fetch time and caching its items locally before returning it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

internal class ServiceTypesInformationPageLoader(
    private val repository: CoreLookupCatalogRepository,
    private val language: String
) {
    /**
     * Returns the first page the remote flow emits, or null if it completes empty; size requests
     * up to 10,000 records per page.
     */
    suspend operator fun invoke(page: Int) = repository.coreLookupCatalogRemoteProvider.getServiceTypesInformation(
        language = language,
        page = page,
        size = 10_000
    ).onEach {
        // Records the refresh time and caches the fetched page locally
        repository.sharedPreferences.setLongPreference("SERVICE_SERVICE_TYPE_INFORMATION", Date().time)
        // Waits for the insert flow's first value, so the page is handed back only after that
        // point.
        repository.coreLookupCatalogDatabaseProvider.insertAllServiceTypesInformation(it.items).firstOrNull()
    }.firstOrNull()
}
