/*
 * Guards a map filter update: when at least one service in any of the given categories is toggled
 * on, the repository's update flow is forwarded value by value; otherwise collecting fails with
 * AllServicesDisabledException.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase

import com.dorsafen.talrezo.multiservices.domain.mapfilters.exception.AllServicesDisabledException
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.repository.IMapFiltersRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdatedMapFiltersUseCase @Inject constructor(
    internal val mapFiltersRepository: IMapFiltersRepository
) {

    fun execute(
        showAllFavorites: Boolean,
        options: List<MapFilterCategoryModel>,
        electricFilters:  MultiservicesMapFilterElectricAdditionalDataModel?
    ): Flow<MultiservicesMapFilterPreferenceModel?> = flow {
        // The check sits inside flow {}, so it runs each time the flow is collected, not when
        // execute is called; an empty options list, or categories with no services, counts as all
        // disabled and throws.
        if (!options.allDisabled())
            // Each value the repository emits, including null, is passed on unchanged.
            mapFiltersRepository.updateFilters(showAllFavorites, options, electricFilters).collect {
                emit(it)
            }
        else
            throw AllServicesDisabledException()
    }
}

// True when no service in any category is toggled on.
private fun List<MapFilterCategoryModel>.allDisabled(): Boolean =
    !map { it.services }
        .flatten()
        .map { it.isToggled }.contains(true)
