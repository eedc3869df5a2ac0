/*
 * Stores a theme configuration by passing it unchanged to the initial-configuration repository,
 * with no checks or conversion here.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SaveThemeConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until saveTheme returns; any exception it throws reaches the caller.
     */
    suspend fun execute(theme: LBTheme) {
        initialConfigurationRepository.saveTheme(theme)
    }
}
