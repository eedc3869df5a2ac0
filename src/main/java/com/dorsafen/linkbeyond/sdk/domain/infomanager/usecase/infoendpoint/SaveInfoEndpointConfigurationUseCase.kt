/*
 * Persists the given info endpoint through the injected repository, the same repository
 * GetInfoEndpointConfigurationUseCase reads it back from.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class SaveInfoEndpointConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(infoEndpoint: LBInfoEndpoint) {
        initialConfigurationRepository.saveInfoEndpoint(infoEndpoint)
    }

}
