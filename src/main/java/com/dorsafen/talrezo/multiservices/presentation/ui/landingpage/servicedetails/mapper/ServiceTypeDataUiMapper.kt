/*
 * Turns a service's additional-information model into the ServiceTypeData shown on the details
 * screen. mapToServiceTypeDataUi returns null when no model is given; otherwise it builds each
 * section through private extension helpers on the model's fields. Null strings become empty
 * strings, null flags become false and null lists become empty lists. The caller's
 * shouldShowActivationSection flag decides which of the activation and bottom access buttons may
 * be enabled.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ActivationButtonSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.BottomButtonSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.FaqsSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.FavoriteSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceInstructionsSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state, so one instance can map any number of
 * services.
 */
class ServiceTypeDataUiMapper @Inject constructor(
) {

    /**
     * The caller's serviceName is copied into the top level and into the activation and FAQ
     * sections, and quickAccessType goes into both button sections. isFavorite comes from the
     * caller, not from the model.
     */
    fun mapToServiceTypeDataUi(
        serviceTypeAdditionalInfo: ServiceTypeAdditionalInformationModel?,
        quickAccessType: QuickAccessTypeEntity,
        isFavorite: Boolean,
        serviceName: String,
        shouldShowActivationSection: Boolean
    ): ServiceTypeData? =
        serviceTypeAdditionalInfo?.let { additionalInformationModel ->
            ServiceTypeData(
                id = additionalInformationModel.id,
                serviceName = serviceName,
                favoriteSectionData = additionalInformationModel.toggleFavoriteText.getFavoriteSectionData(
                    isFavorite = isFavorite,
                    toggleFavoriteEnabled = additionalInformationModel.toggleFavoriteEnabled
                ),
                description = additionalInformationModel.description.getDescription(),
                activationButtonSectionData = additionalInformationModel.activationEnabled.getActivationButtonSectionData(
                    activationUrl = additionalInformationModel.activationUrl,
                    activationText = additionalInformationModel.activationText,
                    activationLabel = additionalInformationModel.activationLabel,
                    quickAccessTypeEntity = quickAccessType,
                    serviceName = serviceName,
                    shouldShowActivationSection = shouldShowActivationSection
                ),
                serviceInstructionsSectionData = additionalInformationModel.informationTitle.getServiceInstructionsSectionData(
                    instructions = additionalInformationModel.informationItems
                ),
                faqsSectionData = additionalInformationModel.faqEnabled.getFaqsSectionData(
                    faqUrl = additionalInformationModel.faqUrl,
                    serviceName = serviceName
                ),
                bottomButtonSectionData = additionalInformationModel.accessEnabled.getBottomButtonSectionData(
                    accessUrl = additionalInformationModel.accessUrl,
                    accessLabel = additionalInformationModel.accessLabel,
                    quickAccessTypeEntity = quickAccessType,
                    shouldShowActivationSection = shouldShowActivationSection
                )
            )
        }

    /**
     * A null description becomes an empty string, so the UI model's description is never null.
     */
    private fun String?.getDescription() = this.orEmpty()

    // The activation button and the bottom access button are never enabled together.
    private fun Boolean?.getActivationButtonSectionData(
        activationUrl: String?,
        activationText: String?,
        activationLabel: String?,
        quickAccessTypeEntity: QuickAccessTypeEntity,
        serviceName: String?,
        shouldShowActivationSection: Boolean
    ) = ActivationButtonSectionData(
        activationEnabled = this == true && shouldShowActivationSection,
        activationUrl = activationUrl.orEmpty(),
        activationButtonLabel = activationLabel.orEmpty(),
        activationText = activationText.orEmpty(),
        quickAccessType = quickAccessTypeEntity,
        serviceName = serviceName.orEmpty()
    )

    /**
     * Example: accessEnabled = true with shouldShowActivationSection = true gives
     * bottomButtonEnabled = false; with shouldShowActivationSection = false it gives true. A null
     * or false accessEnabled always gives false.
     */
    private fun Boolean?.getBottomButtonSectionData(
        accessUrl: String?,
        accessLabel: String?,
        quickAccessTypeEntity: QuickAccessTypeEntity,
        shouldShowActivationSection: Boolean
    ) = BottomButtonSectionData(
        bottomButtonEnabled = this == true && !shouldShowActivationSection,
        bottomButtonUrl = accessUrl.orEmpty(),
        bottomButtonLabel = accessLabel.orEmpty(),
        quickAccessType = quickAccessTypeEntity
    )

    /**
     * A null faqEnabled counts as false. Unlike the two button sections, this one does not depend
     * on shouldShowActivationSection.
     */
    private fun Boolean?.getFaqsSectionData(
        faqUrl: String?,
        serviceName: String?
    ) = FaqsSectionData(
        faqEnabled = this ?: false,
        faqUrl = faqUrl.orEmpty(),
        serviceName = serviceName.orEmpty()
    )

    /**
     * Items are sorted by their order field before their text is taken, so the list follows that
     * field rather than the input order. Example: items with order 2 and 1 give the text of order
     * 1 first. Null texts become empty strings and stay in the list, so the number of entries
     * matches the number of items.
     */
    private fun String?.getServiceInstructionsSectionData(
        instructions: List<InformationItemModel>?
    ) = ServiceInstructionsSectionData(
        title = this.orEmpty(),
        instructions = instructions.orEmpty()
            .sortedBy(InformationItemModel::order)
            .map(InformationItemModel::text)
            .map { it.orEmpty() }
    )

    /**
     * The receiver is the model's toggleFavoriteText, used here as the section description. A null
     * toggleFavoriteEnabled counts as false.
     */
    private fun String?.getFavoriteSectionData(
        isFavorite: Boolean,
        toggleFavoriteEnabled: Boolean?
    ) = FavoriteSectionData(
        toggleFavoriteEnabled = toggleFavoriteEnabled ?: false,
        description = this.orEmpty(),
        isFavorite = isFavorite
    )
}
