/*
 * Fetches the initial configuration for a system language. It then swaps the stored language
 * configuration for the fetched one and returns the whole configuration.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBInitialConfiguration

class FetchAndUpdateInitialConfigurationUseCase(
    private val fetchInitialConfigurationUseCase: FetchInitialConfigurationUseCase,
    private val deletePersistedLanguageConfigurationUseCase: DeletePersistedLanguageConfigurationUseCase,
    private val savePersistedLanguageConfigurationUseCase: SavePersistedLanguageConfigurationUseCase
) {

    suspend fun execute(systemLang: String): LBInitialConfiguration {
        val initialConfiguration = fetchInitialConfigurationUseCase.execute(systemLang = systemLang)

        // This delete runs only after the fetch returns, so a fetch that throws leaves the old
        // stored configuration in place.
        deletePersistedLanguageConfigurationUseCase.execute()
        savePersistedLanguageConfigurationUseCase.execute(initialConfiguration.languageConfiguration)

        return initialConfiguration
    }
}
