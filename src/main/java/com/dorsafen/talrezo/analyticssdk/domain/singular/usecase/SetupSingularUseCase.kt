/*
 * Passes a Singular configuration made of a key, a secret and a debug flag to the repository's
 * setup method.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase

import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository

import javax.inject.Inject

class SetupSingularUseCase @Inject constructor(
    private val singularConfigurationRepository: ISingularConfigurationRepository
) {

    /**
     * Returns the repository call's Unit result, and this class neither checks nor keeps the
     * configuration.
     */
    fun execute(singularConfiguration: SingularConfiguration) {
        return singularConfigurationRepository.setup(singularConfiguration)
    }

}
