/*
 * Saves a version configuration by passing the given value straight to the injected repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveVersionConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * Nothing is checked here, and the argument reaches saveVersion unchanged.
     */
    suspend fun execute(version: LBVersion) {
        initialConfigurationRepository.saveVersion(version)
    }
}
