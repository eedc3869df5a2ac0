/*
 * Holds the link, label and quick access type for a bottom button section.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity

data class BottomButtonSectionData(
    val bottomButtonEnabled: Boolean,
    val bottomButtonUrl: String,
    val bottomButtonLabel: String,
    val quickAccessType: QuickAccessTypeEntity,
) {
    /**
     * Only the flag decides visibility; bottomButtonUrl is not checked.
     */
    fun showBottomButtonSection() = bottomButtonEnabled
}
