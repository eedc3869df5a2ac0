/*
 * Exposes lookup by location id as an injectable use case that forwards the id to the repository
 * and runs its flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class LookupLocationByIdUseCase @Inject constructor(
    private val repository: IGeocodeRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(locationId: String): Flow<LookupGeocodeModel> {
        // The id passes through unchecked, so any validation of an empty or unknown id is left to
        // the repository.
        return repository.performLookupByLocationId(locationId = locationId)
            .flowOn(dispatcher)
    }
}
