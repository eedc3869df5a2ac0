/*
 * Hands the system language straight to the repository's remote fetch and returns its result
 * unchanged. FetchAndUpdateInitialConfigurationUseCase builds on it to also persist the language
 * part.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBInitialConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class FetchInitialConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(systemLang: String): LBInitialConfiguration {
        return initialConfigurationRepository.fetchInitialConfiguration(systemLang = systemLang)
    }
}
