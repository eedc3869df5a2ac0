/*
 * Reads the tutorial configuration from the injected repository and hands it back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetTutorialConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * A null from the repository is returned as is, so the caller must handle it.
     */
    suspend fun execute(): LBTutorial? {
        return initialConfigurationRepository.getTutorial()
    }
}
