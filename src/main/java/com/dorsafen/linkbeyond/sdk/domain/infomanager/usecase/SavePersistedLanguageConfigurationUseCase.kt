/*
 * Writes a language configuration through the repository.
 * FetchAndUpdateInitialConfigurationUseCase calls it right after the delete, so the store ends up
 * holding the freshly fetched configuration.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SavePersistedLanguageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(languageConfiguration: LBLanguageConfiguration) {
        initialConfigurationRepository.saveLanguageConfiguration(languageConfiguration)
    }
}
