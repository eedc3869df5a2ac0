/*
 * Saves a voice configuration by passing the given value straight to the injected repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveVoiceConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * Nothing is checked here, and the argument reaches saveVoice unchanged.
     */
    suspend fun execute(voice: LBVoiceConfig) {
        initialConfigurationRepository.saveVoice(voice)
    }
}
