/*
 * Deletes the stored info-endpoint configuration by forwarding a suspending call to the injected
 * repository, with no return value.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

class DeleteInfoEndpointConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    suspend fun execute() {
        initialConfigurationRepository.deleteInfoEndpoint()
    }

}
