/*
 * Reads the stored theme configuration through the initial-configuration repository and passes its
 * result back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetThemeConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * The result may be null, so callers must handle that case.
     */
    suspend fun execute(): LBTheme? {
        return initialConfigurationRepository.getTheme()
    }
}
