/*
 * Asks the injected repository to delete the tutorial configuration, and keeps no state of its
 * own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteTutorialConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteTutorial()
    }
}
