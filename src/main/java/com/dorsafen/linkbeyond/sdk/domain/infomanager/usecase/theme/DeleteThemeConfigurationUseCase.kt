/*
 * Removes the stored theme configuration by handing the call straight to the initial-configuration
 * repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeleteThemeConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until the repository's deleteTheme call finishes.
     */
    suspend fun execute() {
        initialConfigurationRepository.deleteTheme()
    }
}
