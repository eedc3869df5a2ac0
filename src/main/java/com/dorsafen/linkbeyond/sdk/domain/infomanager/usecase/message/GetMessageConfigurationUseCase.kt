/*
 * Reads the stored message configuration straight from the initial-configuration repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetMessageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The nullable result is passed through unchanged, so every caller must handle a null message.
     */
    suspend fun execute(): LBMessage? {
        return initialConfigurationRepository.getMessage()
    }
}
