/*
 * Returns the stored info endpoint, or null, straight from the repository; the image and photo
 * server use cases derive their URLs from its backend URL.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class GetInfoEndpointConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute(): LBInfoEndpoint? {
        return initialConfigurationRepository.getInfoEndpoint()
    }

}
