/*
 * Reads the persisted region straight from the initial-configuration repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetPersistedRegionUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The nullable result is passed through unchanged, so every caller must handle a null region.
     */
    suspend fun execute(): LBRegion? {
        return initialConfigurationRepository.getPersistedRegion()
    }
}
