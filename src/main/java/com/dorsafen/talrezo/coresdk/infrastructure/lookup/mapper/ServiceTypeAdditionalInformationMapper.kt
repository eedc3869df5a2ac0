/*
 * Turns a page of service type information responses into domain models for the PageEntityMapper
 * base. Most fields are copied as they are. The nested informationItems list goes through the
 * injected InformationItemMapper, so a null list from the server stays null instead of turning
 * empty. modalityAction is set here but is absent from the entity conversions, so it is present
 * only on models built from the network.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ServiceTypeAdditionalInformationApiResponse
import javax.inject.Inject

class ServiceTypeAdditionalInformationMapper @Inject constructor(
    private val informationItemMapper: InformationItemMapper
) : PageEntityMapper<List<ServiceTypeAdditionalInformationApiResponse>, List<ServiceTypeAdditionalInformationModel>>() {
    /**
     * Reads only apiPage.items. The paging data is left to the base class.
     */
    override fun mapItems(apiPage: ApiPage<List<ServiceTypeAdditionalInformationApiResponse>>): List<ServiceTypeAdditionalInformationModel> {
        return mapToServiceTypeAdditionalInformationModel(apiPage.items)
    }

    private fun mapToServiceTypeAdditionalInformationModel(serviceTypes: List<ServiceTypeAdditionalInformationApiResponse>):
            List<ServiceTypeAdditionalInformationModel> {
        return serviceTypes.map {
            mapToServiceTypeModel(it)
        }
    }

    /**
     * This is the only place in these mappers that passes modalityAction, and the only place that
     * converts the nested items instead of copying them.
     */
    private fun mapToServiceTypeModel(service: ServiceTypeAdditionalInformationApiResponse): ServiceTypeAdditionalInformationModel {
        return ServiceTypeAdditionalInformationModel(
            id = service.id,
            lead = service.lead,
            description = service.description,
            informationTitle = service.informationTitle,
            informationItems = informationItemMapper
                .mapToInformationItemModelList(service.informationItems),
            informationItemsAdditionalDescription = service.informationItemsAdditionalDescription,
            toggleFavoriteEnabled = service.toggleFavoriteEnabled,
            toggleFavoriteText = service.toggleFavoriteText,
            activationEnabled = service.activationEnabled,
            activationUrl = service.activationUrl,
            activationText = service.activationText,
            activationLabel = service.activationLabel,
            accessEnabled = service.accessEnabled,
            accessUrl = service.accessUrl,
            accessLabel = service.accessLabel,
            faqEnabled = service.faqEnabled,
            faqUrl = service.faqUrl,
            showInMap = service.showInMap,
            showInCatalog = service.showInCatalog,
            modalityAction = service.modalityAction,
        )
    }
}
