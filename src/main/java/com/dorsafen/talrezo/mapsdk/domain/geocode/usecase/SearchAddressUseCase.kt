/*
 * Exposes address autocomplete as an injectable use case that forwards every search parameter
 * unchanged to the repository and moves the resulting flow's upstream work onto an injected
 * dispatcher.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class SearchAddressUseCase @Inject constructor(
    private val repository: IGeocodeRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        query: String,
        coordinates: CoordinatesModel?,
        limit: Int,
        countryCode: String,
        searchThreshold: Long
    ): Flow<List<AutocompleteGeocodeModel>> {
        // No defaults or checks are applied here, so limit, countryCode and searchThreshold arrive
        // at the repository exactly as the caller gave them.
        return repository.searchAddress(
            query = query,
            coordinates = coordinates,
            limit = limit,
            countryCode = countryCode,
            searchThreshold = searchThreshold
        ).flowOn(dispatcher)
    }
}
