/*
 * Loads banners in two stages. It first collects the digital services, then asks the banner
 * repository for banners that match that list, all on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.domain.banners.repository.IBannersRepository
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn

class GetBannersListUseCase @Inject constructor(
    private val bannersRepository: IBannersRepository,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Cache mode defaults to cache-first and is passed to both stages, so services and banners are
     * read under the same policy.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE,
        hasLocationPermissionGranted: Boolean,
        receiverClass: Class<*>,
    ): Flow<List<LandingPageBannerEntity>> {
        // flatMapConcat runs one banner flow per emitted service list and finishes each before
        // starting the next, so two service emissions give two banner passes in order.
        return getDigitalServicesUseCase.execute(cacheMode)
            .flatMapConcat { digitalServices ->
                return@flatMapConcat bannersRepository.getAll(cacheMode,
                    hasLocationPermissionGranted,
                    receiverClass,
                    digitalServices)
            }
            .flowOn(ioDispatcher)
    }
}
