/*
 * Stores a terms configuration by passing it unchanged to the initial-configuration repository,
 * with no checks or conversion here.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SaveTermsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until saveTerms returns; any exception it throws reaches the caller.
     */
    suspend fun execute(terms: LBTerms) {
        initialConfigurationRepository.saveTerms(terms)
    }
}
