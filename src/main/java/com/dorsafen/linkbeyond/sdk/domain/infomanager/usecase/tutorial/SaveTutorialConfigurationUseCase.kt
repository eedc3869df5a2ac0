/*
 * Saves a tutorial configuration by passing the given value straight to the injected repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveTutorialConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * Nothing is checked here, and the argument reaches saveTutorial unchanged.
     */
    suspend fun execute(tutorial: LBTutorial) {
        initialConfigurationRepository.saveTutorial(tutorial)
    }
}
