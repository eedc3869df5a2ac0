/*
 * Persists a whole bootstrap configuration by handing it to the repository's save; the reset and
 * date-update use cases call it after changing the loaded object.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.repository.IBootstrapConfigurationRepository

internal class UpdateBootstrapConfigurationUseCase(
    private val bootstrapConfigurationRepository: IBootstrapConfigurationRepository,
) {

    suspend fun execute(bootstrapConfiguration: LBBootstrapConfiguration) {
        bootstrapConfigurationRepository.saveBootstrapConfiguration(bootstrapConfiguration)
    }

}
