/*
 * Asks the injected repository to delete the type list, and keeps no state of its own.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteTypesConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    suspend fun execute() {
        initialConfigurationRepository.deleteTypes()
    }
}
