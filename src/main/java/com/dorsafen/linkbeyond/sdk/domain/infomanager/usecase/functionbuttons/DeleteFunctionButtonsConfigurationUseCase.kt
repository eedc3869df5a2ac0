/*
 * Clears the stored function-button configuration by forwarding a suspending delete to the
 * injected repository, returning nothing.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteFunctionButtonsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute() {
        initialConfigurationRepository.deleteFunctionButtons()
    }

}
