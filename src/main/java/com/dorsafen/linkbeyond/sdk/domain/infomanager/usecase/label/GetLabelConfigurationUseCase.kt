/*
 * Reads the stored label configuration straight from the initial-configuration repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetLabelConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The nullable result is passed through unchanged, so every caller must handle a null label.
     */
    suspend fun execute(): LBLabel? {
        return initialConfigurationRepository.getLabel()
    }
}
