/*
 * Reads the stored filter configuration from the injected repository and returns it unchanged,
 * including a null result, which callers must handle.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetFilterConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(): LBFilter? {
        return initialConfigurationRepository.getFilter()
    }

}
