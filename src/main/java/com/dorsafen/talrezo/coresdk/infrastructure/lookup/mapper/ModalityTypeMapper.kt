package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ModalityTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ModalityTypeApiResponse
import javax.inject.Inject

/**
 * Converts modality types from an API page, a Room entity or a domain model, copying only id and
 * description. The private mapToModel overloads are chosen by argument type. mapItems serves the
 * PageEntityMapper base for network pages. The two public list methods carry data in and out of
 * the DAO. A new field must be added to all three conversions.
 */
class ModalityTypeMapper @Inject constructor() :
    PageEntityMapper<List<ModalityTypeApiResponse>, List<ModalityTypeModel>>() {
    /**
     * Only apiPage.items is read; the page data handled by the base class is not touched here.
     */
    override fun mapItems(apiPage: ApiPage<List<ModalityTypeApiResponse>>): List<ModalityTypeModel> {
        return mapApiResponseToModelList(apiPage.items)
    }

    private fun mapApiResponseToModelList(modalities: List<ModalityTypeApiResponse>): List<ModalityTypeModel> {
        return modalities.map {
            mapToModel(it)
        }
    }

    private fun mapToModel(modality: ModalityTypeApiResponse): ModalityTypeModel {
        return ModalityTypeModel(
            id = modality.id,
            description = modality.description,
        )
    }

    /**
     * Takes the list the DAO's getModalityTypes Flow emits. Order is kept, and an empty list gives
     * an empty list.
     */
    fun mapEntityToModelList(modalities: List<ModalityTypeEntity>): List<ModalityTypeModel> {
        return modalities.map {
            mapToModel(it)
        }
    }

    private fun mapToModel(modality: ModalityTypeEntity): ModalityTypeModel {
        return ModalityTypeModel(
            id = modality.id,
            description = modality.description,
        )
    }

    /**
     * The result can be spread into insertModalityTypes; REPLACE there makes a repeat save
     * overwrite rows with the same id.
     */
    fun mapToEntityList(modalities: List<ModalityTypeModel>): List<ModalityTypeEntity> {
        return modalities.map {
            mapToEntity(it)
        }
    }

    private fun mapToEntity(modality: ModalityTypeModel): ModalityTypeEntity {
        return ModalityTypeEntity(
            id = modality.id,
            description = modality.description,
        )
    }
}
