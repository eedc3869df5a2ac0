/*
 * Removes the stored report configuration by handing the call straight to the
 * initial-configuration repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report

import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class DeleteReportConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {

    /**
     * Suspends until the repository's deleteReport call finishes.
     */
    suspend fun execute() {
        initialConfigurationRepository.deleteReport()
    }
}
