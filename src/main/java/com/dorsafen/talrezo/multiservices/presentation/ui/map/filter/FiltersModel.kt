/*
 * Groups the inputs the map filter screen works from: the saved filter preference, which may be
 * null, together with the lists of categories and service types.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel

internal data class FiltersModel(
    val mapFilters: MultiservicesMapFilterPreferenceModel?,
    val categories: List<CategoryModel>,
    val serviceTypes: List<ServiceTypeModel>
)
