/*
 * Reads the stored terms configuration through the initial-configuration repository and passes its
 * result back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetTermsConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * The result may be null, so callers must handle that case.
     */
    suspend fun execute(): LBTerms? {
        return initialConfigurationRepository.getTerms()
    }
}
