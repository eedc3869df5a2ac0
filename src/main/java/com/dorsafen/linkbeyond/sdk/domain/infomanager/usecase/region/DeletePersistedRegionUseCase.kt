/*
 * Removes the persisted region by delegating to the initial-configuration repository, with no
 * logic of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.region

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeletePersistedRegionUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteRegion()
    }
}
