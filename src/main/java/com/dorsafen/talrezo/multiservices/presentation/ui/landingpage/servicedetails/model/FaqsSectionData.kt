/*
 * Holds a service's FAQ link and the rule for showing it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

data class FaqsSectionData(
    val faqEnabled: Boolean,
    val faqUrl: String,
    val serviceName: String
) {
    /**
     * Hidden when faqUrl is empty, even if faqEnabled is true.
     */
    fun showFaqsSection() = faqEnabled && faqUrl.isNotEmpty()
}
