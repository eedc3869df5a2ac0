/*
 * Removes the stored filter configuration by forwarding a suspending delete to the injected
 * repository; nothing is checked or returned.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteFilterConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute() {
        initialConfigurationRepository.deleteFilter()
    }

}
