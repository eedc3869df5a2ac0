/*
 * Asks the injected repository to delete the voice configuration, and keeps no state of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteVoiceConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteVoice()
    }
}
