/*
 * Connects the map filter preferences held by MapFilterProvider to the domain map filter models.
 * Reading fetches the stored preference and uses MapFilterMapper to merge it with the caller's
 * categories and service types. Writing goes the other way: the mapper turns the domain choices
 * into a preference model, and the provider stores it. The repository keeps no state of its own.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.repository.IMapFiltersRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapfilter.MapFilterProvider
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapfilter.MapFilterMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MapFiltersRepository @Inject constructor(
    private val mapFilterProvider: MapFilterProvider,
    private val mapFilterMapper: MapFilterMapper
): IMapFiltersRepository {

    override fun getFilters(
        cacheMode: CacheMode,
        categories: List<CategoryModel>,
        serviceTypes: List<ServiceTypeModel>,
        serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>
    ): Flow<MapFilterModel> {
        // The cache mode controls only the provider fetch. Each emitted preference is then mapped
        // with the same categories, service types and service type information that were passed
        // in. If the provider emits more than once, each emission produces its own MapFilterModel.
        return mapFilterProvider.getFilters(
            cacheMode = cacheMode
        ).map { preference ->
            mapFilterMapper.mapMapFilterModel(
                preference = preference,
                categories = categories,
                serviceTypes = serviceTypes,
                serviceTypesInformation = serviceTypesInformation
            )
        }
    }

    override fun updateFilters(
        showAllFavorites: Boolean,
        options: List<MapFilterCategoryModel>,
        electricFilters: MultiservicesMapFilterElectricAdditionalDataModel?
    ): Flow<MultiservicesMapFilterPreferenceModel> {
        // The preference model is built before the provider is called, so any mapper failure
        // occurs here rather than inside the returned flow. The flow emits the stored preference
        // model, not a domain MapFilterModel. The electricFilters value may be null and is passed
        // on to the mapper unchanged.
        return mapFilterProvider.updateFilters(
            preferences = mapFilterMapper.mapFilterPreferenceModel(
                showAllFavorites = showAllFavorites,
                options = options,
                electricOptions = electricFilters
            )
        )
    }
}
