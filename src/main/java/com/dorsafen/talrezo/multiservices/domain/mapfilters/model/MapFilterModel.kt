/*
 * Holds the whole map filter state: a favorites-only flag, the filter categories, and extra data
 * that may be null.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.model

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterServicesAdditionalDataModel

data class MapFilterModel(
    val onlyShowFavorites: Boolean,
    val categories: List<MapFilterCategoryModel>,
    val additionalData: MultiservicesMapFilterServicesAdditionalDataModel?
)
