/*
 * Stores a label configuration through the initial-configuration repository without transforming
 * it.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository

internal class SaveLabelConfigurationUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository
) {
    /**
     * The label goes to saveLabel as given, and the repository decides whether it replaces an
     * earlier one.
     */
    suspend fun execute(label: LBLabel) {
        initialConfigurationRepository.saveLabel(label)
    }
}
