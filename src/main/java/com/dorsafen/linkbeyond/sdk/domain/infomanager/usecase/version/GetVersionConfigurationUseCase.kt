/*
 * Reads the version configuration from the injected repository and hands it back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetVersionConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
) {
    /**
     * A null from the repository is returned as is, so the caller must handle it.
     */
    suspend fun execute(): LBVersion? {
        return initialConfigurationRepository.getVersion()
    }
}
