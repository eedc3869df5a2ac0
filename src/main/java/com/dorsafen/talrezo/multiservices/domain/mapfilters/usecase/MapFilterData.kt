/*
 * Bundles the three lookup results into one value, built by the constructor reference that combine
 * in GetMapFiltersUseCase calls with one result from each lookup.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel

data class MapFilterData(
    val categories: List<CategoryModel>,
    val serviceTypes: List<ServiceTypeModel>,
    val serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>
)
