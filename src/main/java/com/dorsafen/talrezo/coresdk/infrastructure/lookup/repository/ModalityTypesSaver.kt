/*
 * Caches a fetched page of modality types. It stamps the refresh time in shared preferences under
 * a modality-type key, then inserts the page's items into the local database.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull

internal class ModalityTypesSaver(
    private val repository: CoreLookupCatalogRepository
) {

    /**
     * The timestamp is stored before the insert runs, so a failing insert still leaves the
     * preference updated.
     */
    suspend operator fun invoke(entity: PageEntity<List<ModalityTypeModel>>) {
        // Date().time gives the current time as epoch milliseconds.
        repository.sharedPreferences.setLongPreference(
            "SERVICE_MODALITY_TYPE",
            Date().time,
        )

        // firstOrNull waits for one emission or completion of the insert flow, then stops
        // collecting it.
        repository.coreLookupCatalogDatabaseProvider
            .insertAllModalityTypes(entity.items)
            .firstOrNull()
    }
}
