/*
 * Reads the voice configuration from the injected repository and hands it back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetVoiceConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * A null from the repository is returned as is, so the caller must handle it.
     */
    suspend fun execute(): LBVoiceConfig? {
        return initialConfigurationRepository.getVoice()
    }
}
