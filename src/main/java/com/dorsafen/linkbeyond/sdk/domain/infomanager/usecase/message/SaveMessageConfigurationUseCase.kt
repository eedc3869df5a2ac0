/*
 * Stores a message configuration through the initial-configuration repository without transforming
 * it.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SaveMessageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The message goes to saveMessage as given, and the repository decides whether it replaces an
     * earlier one.
     */
    suspend fun execute(message: LBMessage) {
        initialConfigurationRepository.saveMessage(message)
    }
}
