/*
 * Saves vehicle classes to the local database and records the save time in shared preferences,
 * mirroring the page loader's service type handling.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.commons.core.infrastructure.sharedpreferences.setLongPreference
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull

internal class VehicleClassesStorer(
    private val repository: CoreLookupCatalogRepository
) {
    suspend operator fun invoke(list: List<VehicleClassModel>) {
        // The timestamp, in epoch milliseconds, is written before the insert, so it is stored even
        // if the insert fails.
        repository.sharedPreferences.setLongPreference("SERVICE_VEHICLE_CLASS", Date().time)
        repository.coreLookupCatalogDatabaseProvider.insertAllVehicleClasses(list).firstOrNull()
    }
}
