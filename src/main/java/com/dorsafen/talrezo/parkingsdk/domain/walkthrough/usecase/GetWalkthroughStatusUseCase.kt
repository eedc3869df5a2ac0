/*
 * Reads the walkthrough state by forwarding to the injected repository, with cache-first reads as
 * the default.
 */
package com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.repository.IWalkthroughRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetWalkthroughStatusUseCase @Inject constructor(
    private val walkthroughRepository: IWalkthroughRepository
) {
    /**
     * Returns the repository's Flow unchanged, so null emissions and any errors reach the caller
     * as they are.
     */
    fun execute(cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE): Flow<ParkingWalkthroughPreferenceModel?> =
        walkthroughRepository.getWalkthroughStatus(cacheMode)
}
