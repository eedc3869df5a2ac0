/*
 * Persists a region through the initial-configuration repository without transforming it.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SavePersistedRegionUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The region goes to saveRegion as given, and the repository decides whether it replaces an
     * earlier one.
     */
    suspend fun execute(region: LBRegion) {
        initialConfigurationRepository.saveRegion(region)
    }
}
