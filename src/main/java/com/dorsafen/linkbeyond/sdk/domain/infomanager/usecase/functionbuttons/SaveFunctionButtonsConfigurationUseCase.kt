/*
 * Saves a list of function buttons by handing it unchanged to the injected repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveFunctionButtonsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * An empty list is forwarded as is rather than being routed to a delete.
     */
    suspend fun execute(functionButtonsList: List<LBFunctionButton>) {
        initialConfigurationRepository.saveFunctionButtons(functionButtonsList)
    }

}
