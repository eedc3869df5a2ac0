/*
 * Clears the stored label configuration by delegating to the initial-configuration repository,
 * with no logic of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeleteLabelConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteLabel()
    }
}
