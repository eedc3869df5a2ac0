/*
 * Converts category data in three directions: API page to domain model, Room entity to model, and
 * model to entity. The five fields id, name, order, primaryColor and secondaryColor are copied
 * unchanged each way. The two private mapToModel overloads are chosen by the argument's static
 * type, so a new source type needs its own overload. A field added to the model must be added to
 * all three conversions.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.CategoryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.CategoryApiResponse
import javax.inject.Inject

class CategoryMapper @Inject constructor(): PageEntityMapper<List<CategoryApiResponse>, List<CategoryModel>>() {
    /**
     * The PageEntityMapper hook. It maps only apiPage.items and ignores the other page data.
     */
    override fun mapItems(apiPage: ApiPage<List<CategoryApiResponse>>): List<CategoryModel> {
        return mapApiResponseToModelList(apiPage.items)
    }
    private fun mapApiResponseToModelList(categories: List<CategoryApiResponse>): List<CategoryModel> {
        return categories.map {
            mapToModel(it)
        }
    }

    private fun mapToModel(category: CategoryApiResponse): CategoryModel {
        return CategoryModel(
            id = category.id,
            name = category.name,
            order = category.order,
            primaryColor = category.primaryColor,
            secondaryColor = category.secondaryColor,
        )
    }

    /**
     * Used for rows read from the DAO. An empty list maps to an empty list.
     */
    fun mapEntityToModelList(categories: List<CategoryEntity>): List<CategoryModel> {
        return categories.map {
            mapToModel(it)
        }
    }

    private fun mapToModel(category: CategoryEntity): CategoryModel {
        return CategoryModel(
            id = category.id,
            name = category.name,
            order = category.order,
            primaryColor = category.primaryColor,
            secondaryColor = category.secondaryColor,
        )
    }

    /**
     * Produces entities in the same order, ready to be spread into insertCategories.
     */
    fun mapToEntityList(categories: List<CategoryModel>): List<CategoryEntity> {
        return categories.map {
            mapToEntity(it)
        }
    }

    private fun mapToEntity(category: CategoryModel): CategoryEntity {
        return CategoryEntity(
            id = category.id,
            name = category.name,
            order = category.order,
            primaryColor = category.primaryColor,
            secondaryColor = category.secondaryColor,
        )
    }
}
