/*
 * Fetches the stored function-button list from the injected repository and returns it unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetFunctionButtonsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Null and an empty list both pass through as they are, so callers may need to tell them
     * apart.
     */
    suspend fun execute(): List<LBFunctionButton>? {
        return initialConfigurationRepository.getFunctionButtons()
    }

}
