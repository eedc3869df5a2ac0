/*
 * Groups a list of filter service entries under one category's id and title.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.model

data class MapFilterCategoryModel(
    val id: Int,
    val title: String,
    val services: List<MapFilterServiceModel>
)
