/*
 * Loads map filters in two stages: it first gathers categories, service types and service type
 * information from three lookup use cases, then passes each combined snapshot to the repository.
 * The lookups always read with CACHE_MODE, and only the repository call uses the caller's cache
 * mode.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetCategoriesUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.repository.IMapFiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

class GetMapFiltersUseCase @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getServiceTypeInformationUseCase: GetServiceTypeInformationUseCase,
    private val mapFiltersRepository: IMapFiltersRepository
) {

    /**
     * The returned flow emits the repository's results for every snapshot of the lookup data.
     */
    fun execute(cacheMode: CacheMode): Flow<MapFilterModel> {
        // combine emits a MapFilterData only after all three lookups have emitted, and again
        // whenever any of them emits. flatMapConcat then collects each repository flow to
        // completion before it starts the next.
        return combine(
            getCategoriesUseCase.execute(CacheMode.CACHE_MODE),
            getServiceTypesUseCase.execute(CacheMode.CACHE_MODE),
            getServiceTypeInformationUseCase.execute(CacheMode.CACHE_MODE, null),
            ::MapFilterData
        ).flatMapConcat { data ->
            mapFiltersRepository.getFilters(
                cacheMode = cacheMode,
                categories = data.categories,
                serviceTypes = data.serviceTypes,
                serviceTypesInformation = data.serviceTypesInformation
            )
        }
    }
}
