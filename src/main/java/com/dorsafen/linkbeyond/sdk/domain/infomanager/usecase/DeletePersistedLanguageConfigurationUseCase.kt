/*
 * Removes the stored language configuration through the repository.
 * FetchAndUpdateInitialConfigurationUseCase calls it before saving a new one.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeletePersistedLanguageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute() {
        initialConfigurationRepository.deleteLanguageConfiguration()
    }
}
