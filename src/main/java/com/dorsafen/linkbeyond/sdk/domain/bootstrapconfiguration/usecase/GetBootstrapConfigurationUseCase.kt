/*
 * Reads the persisted bootstrap configuration by delegating straight to the repository; the reset
 * and date-update use cases start from this object, change fields on it and pass it to
 * UpdateBootstrapConfigurationUseCase.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model.LBBootstrapConfiguration
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.repository.IBootstrapConfigurationRepository

internal class GetBootstrapConfigurationUseCase(
    private val bootstrapConfigurationRepository: IBootstrapConfigurationRepository,
) {

    suspend fun execute(): LBBootstrapConfiguration {
        return bootstrapConfigurationRepository.getPersistedBootstrapConfiguration()
    }

}
