/*
 * Defines the contract for reading map filters built from lookup catalog data and for saving the
 * user's filter choices as a preference model, with both results delivered as flows.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import kotlinx.coroutines.flow.Flow

interface IMapFiltersRepository {

    /**
     * Builds the filter model from the given categories, service types and their extra
     * information, reading according to cacheMode.
     */
    fun getFilters(
        cacheMode: CacheMode,
        categories: List<CategoryModel>,
        serviceTypes: List<ServiceTypeModel>,
        serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>
    ): Flow<MapFilterModel>

    /**
     * Takes the favorites flag, the category options and optional electric filter data, and emits
     * the resulting preference model.
     */
    fun updateFilters(
        showAllFavorites: Boolean,
        options: List<MapFilterCategoryModel>,
        electricFilters: MultiservicesMapFilterElectricAdditionalDataModel?
    ): Flow<MultiservicesMapFilterPreferenceModel>
}
