/*
 * Groups one service's nullable id, name and description with one data object per section, from
 * favorite and activation button to instructions, FAQs and bottom button.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

data class ServiceTypeData(
    val id: Int?,
    val serviceName: String,
    val favoriteSectionData: FavoriteSectionData,
    val description: String,
    val activationButtonSectionData: ActivationButtonSectionData,
    val serviceInstructionsSectionData: ServiceInstructionsSectionData,
    val faqsSectionData: FaqsSectionData,
    val bottomButtonSectionData: BottomButtonSectionData,
)
