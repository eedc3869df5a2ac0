/*
 * Holds the link, texts and quick access type for a service's activation button section.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity

data class ActivationButtonSectionData(
    val activationEnabled: Boolean,
    val activationUrl: String,
    val activationButtonLabel: String,
    val activationText: String,
    val quickAccessType: QuickAccessTypeEntity,
    val serviceName: String
) {
    /**
     * Visibility rests on the flag alone, so an empty activationUrl still shows the section.
     */
    fun showActivationButtonSection() = activationEnabled
}
