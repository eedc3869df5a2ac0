/*
 * Converts service types between three shapes: API responses from a paged call, database entities
 * and domain models. A page's items become models through mapItems, stored entities become models
 * through mapEntityToModelList, and models go back to entities through mapToEntityList. Most
 * fields are copied unchanged, but the category is a string in the response and the entity and a
 * ServiceCategory enum in the model.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceCategory
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ServiceTypeApiResponse
import javax.inject.Inject

class ServiceTypeMapper @Inject constructor(
) : PageEntityMapper<List<ServiceTypeApiResponse>, List<ServiceTypeModel>>() {

    /**
     * Reads only apiPage.items, so no other data from the page reaches the models.
     */
    override fun mapItems(apiPage: ApiPage<List<ServiceTypeApiResponse>>): List<ServiceTypeModel> {
        return mapApiResponseToModelList(apiPage.items)
    }

    /**
     * Keeps the order and size of the list, so an empty page gives an empty list.
     */
    private fun mapApiResponseToModelList(serviceTypes: List<ServiceTypeApiResponse>): List<ServiceTypeModel> {
        return serviceTypes
            .map { mapToModel(it) }
    }

    /**
     * The category string must exactly match a ServiceCategory constant name, case included.
     * Otherwise valueOf throws IllegalArgumentException, and the whole list mapping fails.
     */
    private fun mapToModel(service: ServiceTypeApiResponse): ServiceTypeModel {
        return ServiceTypeModel(
            id = service.id,
            name = service.name,
            serviceCategory = ServiceCategory.valueOf(service.serviceCategory),
            isComplementary = service.isComplementary,
            categoryId = service.categoryId,
            order = service.order,
            type = service.type,
            isSecondaryAccountShareable = service.isSecondaryAccountShareable,
            paymentGroup = service.paymentGroup
        )
    }

    fun mapEntityToModelList(serviceTypes: List<ServiceTypeEntity>): List<ServiceTypeModel> {
        return serviceTypes.map { mapToModel(it) }
    }

    /**
     * This overload is picked by argument type. The same valueOf rule applies, so stored rows must
     * hold enum names such as those mapToEntity writes.
     */
    private fun mapToModel(service: ServiceTypeEntity): ServiceTypeModel {
        return ServiceTypeModel(
            id = service.id,
            categoryId = service.categoryId,
            serviceCategory = ServiceCategory.valueOf(service.serviceCategory),
            isComplementary = service.isComplementary,
            name = service.name,
            order = service.order,
            type = service.type,
            isSecondaryAccountShareable = service.isSecondaryAccountShareable,
            paymentGroup = service.paymentGroup
        )
    }

    fun mapToEntityList(serviceTypes: List<ServiceTypeModel>): List<ServiceTypeEntity> {
        return serviceTypes.map { mapToEntity(it) }
    }

    /**
     * Stores the enum's name, which is the exact form that valueOf reads back when the entity is
     * mapped to a model again.
     */
    private fun mapToEntity(service: ServiceTypeModel): ServiceTypeEntity {
        return ServiceTypeEntity(
            id = service.id,
            categoryId = service.categoryId,
            serviceCategory = service.serviceCategory.name,
            isComplementary = service.isComplementary,
            name = service.name,
            order = service.order,
            type = service.type,
            isSecondaryAccountShareable = service.isSecondaryAccountShareable,
            paymentGroup = service.paymentGroup
        )
    }
}
