/*
 * Returns the repository's load-from-file flow with flowOn(ioDispatcher) applied. The loading
 * upstream then runs on the injected dispatcher rather than in the collector's context.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LoadLocationsFromFileUseCase @Inject constructor(
    private val locationRepository: ILocationCatalogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(): Flow<Unit> {
        return locationRepository.loadLocationsFromFile().flowOn(ioDispatcher)
    }
}
