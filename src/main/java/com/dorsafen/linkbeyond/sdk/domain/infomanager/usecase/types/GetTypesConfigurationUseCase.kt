/*
 * Reads the list of types from the injected repository and returns it unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetTypesConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * Unlike the other getters, this result cannot be null, and it is passed through unfiltered.
     */
    suspend fun execute(): List<LBType> {
        return initialConfigurationRepository.getTypes()
    }
}
