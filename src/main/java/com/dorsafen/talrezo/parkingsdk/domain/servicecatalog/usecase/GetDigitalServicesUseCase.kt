package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case for retrieving digital services catalog.
 *
 * Executes on the provided dispatcher and delegates to [IServicesCatalogRepository]
 * to obtain digital services with configurable cache behavior.
 */
class GetDigitalServicesUseCase @Inject constructor(
    private val servicesCatalogRepository: IServicesCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Fetches all digital services.
     *
     * @param cacheMode Defines the caching strategy used by the repository to fetch the data.
     *                  Defaults to CACHE_FIRST_MODE.
     * @return Flow emitting the list of digital services.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<List<DigitalServiceModel>> =
        servicesCatalogRepository
            .getDigitalServices(cacheMode)
            .flowOn(dispatcher)
}
