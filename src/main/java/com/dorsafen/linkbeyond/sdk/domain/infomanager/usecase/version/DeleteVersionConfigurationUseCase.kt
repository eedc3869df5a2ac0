/*
 * Asks the injected repository to delete the version configuration, and keeps no state of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteVersionConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteVersion()
    }
}
