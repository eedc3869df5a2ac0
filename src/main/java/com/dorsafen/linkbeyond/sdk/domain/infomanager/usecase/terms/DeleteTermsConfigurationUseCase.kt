/*
 * Removes the stored terms configuration by handing the call straight to the initial-configuration
 * repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeleteTermsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until the repository's deleteTerms call finishes.
     */
    suspend fun execute() {
        initialConfigurationRepository.deleteTerms()
    }
}
