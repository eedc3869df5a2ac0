/*
 * Stores a report configuration by passing it unchanged to the initial-configuration repository,
 * with no checks or conversion here.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SaveReportConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until saveReport returns; any exception it throws reaches the caller.
     */
    suspend fun execute(report: LBReport) {
        return initialConfigurationRepository.saveReport(report)
    }
}
