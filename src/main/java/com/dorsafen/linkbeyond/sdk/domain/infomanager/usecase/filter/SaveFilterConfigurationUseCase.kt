/*
 * Stores the given filter configuration by passing it unchanged to the injected repository's
 * suspending save; no validation or transformation happens here.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveFilterConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(filter: LBFilter) {
        initialConfigurationRepository.saveFilter(filter)
    }

}
