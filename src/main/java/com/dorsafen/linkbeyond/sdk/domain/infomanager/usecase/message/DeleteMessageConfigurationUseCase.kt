/*
 * Clears the stored message configuration by delegating to the initial-configuration repository,
 * with no logic of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeleteMessageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteMessage()
    }
}
