/*
 * Holds a titled list of service instruction steps.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

data class ServiceInstructionsSectionData(
    val title: String,
    val instructions: List<String>,
) {
    /**
     * An empty list hides the section even when a title is set.
     */
    fun showServiceInstructionsSection(): Boolean = instructions.isNotEmpty()
}
