/*
 * Saves the list of types by passing it straight to the injected repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveTypesConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * The list is forwarded as given, and an empty list is not checked for here.
     */
    suspend fun execute(types: List<LBType>) {
        initialConfigurationRepository.saveTypes(types)
    }
}
