/*
 * Reads the stored report configuration through the initial-configuration repository and passes
 * its result back unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class GetReportConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * The result may be null, so callers must handle that case.
     */
    suspend fun execute(): LBReport? {
        return initialConfigurationRepository.getReport()
    }
}
