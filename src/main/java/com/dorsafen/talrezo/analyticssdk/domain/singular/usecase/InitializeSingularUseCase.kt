/*
 * Starts Singular through the configuration repository, passing along the navigation handler that
 * takes deeplink strings.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase

import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository

import javax.inject.Inject

class InitializeSingularUseCase @Inject constructor(
    private val singularConfigurationRepository: ISingularConfigurationRepository
) {

    /**
     * Returns nothing, and it does not check whether SetupSingularUseCase has already run with a
     * configuration.
     */
    fun execute(navigationHandler: SingularNavigationHandler) {
        singularConfigurationRepository.initializeSingular(navigationHandler)
    }

}
