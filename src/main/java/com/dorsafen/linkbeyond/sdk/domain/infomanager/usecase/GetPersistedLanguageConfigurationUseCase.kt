/*
 * Reads the stored language configuration through the repository and returns it as is. The result
 * is nullable, so callers must handle the case where none is stored.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetPersistedLanguageConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(): LBLanguageConfiguration? {
        return initialConfigurationRepository.getPersistedLanguageConfiguration()
    }
}
