/*
 * Builds the map filter screen model from lookup catalog data and a stored filter preference, and
 * turns the user's filter choices back into a preference to save. Reading goes through
 * mapMapFilterModel and then mapMapFilterCategoryModel. That step groups service types under their
 * category, keeps only those marked for the map via shouldShowOnMap, and looks up each one's
 * toggle in the preference. Writing flattens every category's services into one status list keyed
 * by service type id. The class holds no state, so the two directions can be called in any order,
 * and they meet only through serviceTypeId matching.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapfilter

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterServiceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterCommonModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterServicesAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterServicesModel

import javax.inject.Inject

class MapFilterMapper @Inject constructor() {

    fun mapMapFilterModel(
        preference: MultiservicesMapFilterPreferenceModel?,
        categories: List<CategoryModel>,
        serviceTypes: List<ServiceTypeModel>,
        serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>
    ): MapFilterModel {
        // Without a preference, favorites-only is off and additional data is null, but the
        // categories are still built from the catalog with every service toggled on.
        return MapFilterModel(
            onlyShowFavorites = preference?.common?.favorites ?: false,
            categories = mapMapFilterCategoryModel(
                categories,
                serviceTypes,
                serviceTypesInformation,
                preference
            ),
            additionalData = preference?.servicesAdditionalData
        )
    }

    fun mapFilterPreferenceModel(
        showAllFavorites: Boolean,
        options: List<MapFilterCategoryModel>,
        electricOptions: MultiservicesMapFilterElectricAdditionalDataModel?
    ) : MultiservicesMapFilterPreferenceModel {
        // A null electricOptions is replaced by an electric model whose three fields are all null,
        // so servicesAdditionalData is never null in the saved preference.
        return MultiservicesMapFilterPreferenceModel(
            common = MultiservicesMapFilterCommonModel(
                favorites = showAllFavorites
            ),
            services = mapFilterPreferenceServiceModel(options),
            servicesAdditionalData = MultiservicesMapFilterServicesAdditionalDataModel(
                electric = electricOptions
                    ?: MultiservicesMapFilterElectricAdditionalDataModel(
                        null,
                        null,
                        null
                    )
            )
        )
    }

    private fun mapFilterPreferenceServiceModel(
        options: List<MapFilterCategoryModel>
    ): List<MultiservicesMapFilterServicesModel> {
        // The category grouping is dropped, so services from all categories land in one list in
        // category order and then service order. A service listed under two categories yields two
        // entries, and reading back uses the first of them.
        return options.flatMap { it.services }
            .map { service ->
                MultiservicesMapFilterServicesModel(
                    serviceTypeId = service.id,
                    status = service.isToggled
                )
            }
    }

    private fun mapMapFilterCategoryModel(
        categories: List<CategoryModel>,
        serviceTypes: List<ServiceTypeModel>,
        serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>,
        preference: MultiservicesMapFilterPreferenceModel?
    ): List<MapFilterCategoryModel> {
        // Categories are ordered by their order field, and so are the service types within each
        // one. A category with no matching service type still appears, with an empty services
        // list.
        return categories
            .sortedBy { it.order }
            .map { coreData ->
                MapFilterCategoryModel(
                    id = coreData.id ?: 0,
                    title = coreData.name,
                    services = serviceTypes
                        .asSequence()
                        .filter {
                            // Because of the && in shouldShowOnMap, the additional-information
                            // lookup runs only for service types of this category.
                            shouldShowOnMap(
                                coreData.id,
                                it,
                                serviceTypesInformation
                            )
                        }
                        .sortedBy { it.order }
                        .map {
                            // isToggled defaults to true when there is no preference, no services
                            // list, or no entry for this id. For example, a stored list holding
                            // only serviceTypeId 5 with status false turns off service type 5 and
                            // leaves all others on.
                            MapFilterServiceModel(
                                id = it.id,
                                title = it.name,
                                isToggled = preference
                                    ?.services
                                    ?.firstOrNull { service ->
                                        service.serviceTypeId == it.id
                                    }?.status ?: true
                            )
                        }.toList()
                )
            }
    }

    /**
     * A null categoryId matches service types whose categoryId is also null, even though that
     * category is shown with id 0. A null showInMap counts as hidden because of the == true check.
     */
    private fun shouldShowOnMap(
        categoryId: Int?,
        serviceType: ServiceTypeModel,
        serviceTypesInformation: List<ServiceTypeAdditionalInformationModel>
    ): Boolean {
        return serviceType.categoryId == categoryId &&
            serviceTypesInformation.showInMap(serviceType.id) == true
    }

    /**
     * first throws NoSuchElementException when no additional-information entry has this id, which
     * aborts the whole mapMapFilterModel call. With duplicate ids, the earliest entry wins.
     */
    private fun List<ServiceTypeAdditionalInformationModel>.showInMap(serviceTypeId: Int) =
        first { it.id == serviceTypeId }.showInMap
}
