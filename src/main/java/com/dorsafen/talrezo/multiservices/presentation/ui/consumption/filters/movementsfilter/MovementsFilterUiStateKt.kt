/*
 * Extension functions move the movements filter screen state between the user's selection and the
 * domain filter model. Pre-applied filters are turned into selected filters, user edits replace
 * them, and applying turns them back into a configuration model. The two update functions change
 * only a Data state and return any other state unchanged. applyFilters casts to Data, so it may
 * only be called while the state is Data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter

import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectedFilterData

/**
 * Clearing and the button both follow whether any field is filled, so emptying every field
 * disables both.
 */
internal fun MovementsFilterUiState.updateSelectedFilters(selectedFilters: SelectedFilterData): MovementsFilterUiState {
    return if (this is MovementsFilterUiState.Data) {
        copy(
            selectedFilters = selectedFilters,
            shouldAllowClear = selectedFilters.anyFieldFilled(),
            isButtonEnabled = selectedFilters.anyFieldFilled()
        )
    } else this
}

internal fun MovementsFilterUiState.updatePreAppliedFilters(filters: MovementsFilterConfigurationModel?): MovementsFilterUiState {
    return if (this is MovementsFilterUiState.Data) {
        val startDate = filters?.startDate
        val endDate = filters?.endDate
        val selectedFilterData = SelectedFilterData(
            period = if (startDate != null && endDate != null) {
                startDate..endDate
            } else {
                null
            },
            service = filters?.serviceTypeId,
            vehicle = filters?.licensePlate,
            account = filters?.secondaryAccountId,
            profile = filters?.profileId,
            contract = filters?.contractId,
            paymentMethod = filters?.paymentMethodReference,
            paymentStatus = filters?.paymentStatus
        )

        // Unlike updateSelectedFilters, this leaves shouldAllowClear as it was.
        copy(
            selectedFilters = selectedFilterData,
            isButtonEnabled = selectedFilterData.anyFieldFilled()
        )
    } else {
        this
    }
}

internal fun MovementsFilterUiState.applyFilters(): MovementsFilterUiState.FiltersApplied {
    // Any state other than Data makes this cast throw a ClassCastException.
    val data = this as MovementsFilterUiState.Data
    var filters: MovementsFilterConfigurationModel? = MovementsFilterConfigurationModel(
        startDate = data.selectedFilters.period?.start,
        endDate = data.selectedFilters.period?.endInclusive,
        serviceTypeId = data.selectedFilters.service,
        licensePlate = data.selectedFilters.vehicle,
        contractId = data.selectedFilters.contract,
        paymentMethodReference = data.selectedFilters.paymentMethod,
        paymentStatus = data.selectedFilters.paymentStatus,
        secondaryAccountId = data.selectedFilters.account,
        profileId = data.selectedFilters.profile,
    )

    // No filter selected means no filtering at all
    if (data.selectedFilters.anyFieldFilled().not()) {
        // For example, when every field is null the result is FiltersApplied(null), not a model
        // whose fields are all null.
        filters = null
    }

    return MovementsFilterUiState.FiltersApplied(filters)
}
