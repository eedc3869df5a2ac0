package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel

/**
 * Content section for digital services.
 * Displays a list of digital services for the modality.
 *
 * @param digitalServices List of digital services to display.
 */
internal class DigitalServicesContent(
    private val digitalServices: List<PrimaryDigitalServiceModel>,
) {
    /**
     * As an operator, callers render this section by calling the instance directly, for example
     * content().
     */
    @Composable
    operator fun invoke() {
        DigitalServicesList(digitalServicesData = digitalServices)
    }
}
