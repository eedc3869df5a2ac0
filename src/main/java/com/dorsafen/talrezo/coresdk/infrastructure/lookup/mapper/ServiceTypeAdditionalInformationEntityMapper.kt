/*
 * Copies service type information between its Room entity and the domain model, field for field,
 * in both directions. Nineteen fields are passed each way, including informationItems, which is
 * assigned directly with no conversion, so the entity and the model must declare the same type for
 * it. The model constructor call sets no modalityAction, so that property takes the model's
 * default when read from the database. Any value the API mapper set for it is not stored, because
 * the entity constructor is given no such field. A field added to both classes has to be added to
 * both private methods.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeAdditionalInformationEntity
import javax.inject.Inject

class ServiceTypeAdditionalInformationEntityMapper @Inject constructor(
    private val informationItemMapper: InformationItemMapper
) {
    /**
     * Uses a function reference rather than a lambda. It keeps the order, and an empty list maps
     * to an empty list.
     */
    fun mapToModelList(entityList: List<ServiceTypeAdditionalInformationEntity>): List<ServiceTypeAdditionalInformationModel> {
        return entityList.map(::mapToServiceTypeAdditionalInformationModel)
    }

    /**
     * The output can be spread into the DAO's insertServiceTypesInformation, where REPLACE
     * overwrites any rows with the same id.
     */
    fun mapToEntityList(serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>): List<ServiceTypeAdditionalInformationEntity> {
        return serviceTypesInformation.map {
            mapToServiceTypeAdditionalInformationEntity(it)
        }
    }

    /**
     * Enabled flags are copied next to their url, text and label fields with no check between
     * them. A disabled feature can still carry a url, and an enabled one can lack it.
     */
    private fun mapToServiceTypeAdditionalInformationModel(entity: ServiceTypeAdditionalInformationEntity): ServiceTypeAdditionalInformationModel {
        return ServiceTypeAdditionalInformationModel(
            id = entity.id,
            lead = entity.lead,
            description = entity.description,
            informationTitle = entity.informationTitle,
            informationItems = entity.informationItems,
            informationItemsAdditionalDescription = entity.informationItemsAdditionalDescription,
            toggleFavoriteEnabled = entity.toggleFavoriteEnabled,
            toggleFavoriteText = entity.toggleFavoriteText,
            activationEnabled = entity.activationEnabled,
            activationUrl = entity.activationUrl,
            activationText = entity.activationText,
            activationLabel = entity.activationLabel,
            accessEnabled = entity.accessEnabled,
            accessUrl = entity.accessUrl,
            accessLabel = entity.accessLabel,
            faqEnabled = entity.faqEnabled,
            faqUrl = entity.faqUrl,
            showInMap = entity.showInMap,
            showInCatalog = entity.showInCatalog,
        )
    }

    /**
     * This mirrors mapToServiceTypeAdditionalInformationModel one line for one line. Keeping the
     * two in step keeps a round trip lossless for the fields they share.
     */
    private fun mapToServiceTypeAdditionalInformationEntity(model: ServiceTypeAdditionalInformationModel): ServiceTypeAdditionalInformationEntity {
        return ServiceTypeAdditionalInformationEntity(
            id = model.id,
            lead = model.lead,
            description = model.description,
            informationTitle = model.informationTitle,
            informationItems = model.informationItems,
            informationItemsAdditionalDescription = model.informationItemsAdditionalDescription,
            toggleFavoriteEnabled = model.toggleFavoriteEnabled,
            toggleFavoriteText = model.toggleFavoriteText,
            activationEnabled = model.activationEnabled,
            activationUrl = model.activationUrl,
            activationText = model.activationText,
            activationLabel = model.activationLabel,
            accessEnabled = model.accessEnabled,
            accessUrl = model.accessUrl,
            accessLabel = model.accessLabel,
            faqEnabled = model.faqEnabled,
            faqUrl = model.faqUrl,
            showInMap = model.showInMap,
            showInCatalog = model.showInCatalog,
        )
    }
}
