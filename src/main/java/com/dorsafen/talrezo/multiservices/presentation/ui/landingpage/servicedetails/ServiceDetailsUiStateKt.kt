/*
 * Transition helpers that build a new state or list from the current one. They act only on Data.
 * For any other state the reducers return the receiver unchanged, and getChangedQuickAccessList
 * returns an empty list. setUpdating and setValidating clear the error and raise their flag, while
 * setError and setIsFavorite lower flags again.
 */
@file:JvmName("ServiceDetailsUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData

fun ServiceDetailsUiState.getChangedQuickAccessList(switchChecked: Boolean): List<QuickAccessEntity> {
    if (this !is ServiceDetailsUiState.Data) {
        return emptyList()
    }

    val id = serviceData.id

    // Only the entry whose id equals the service id gets isFavorite set to switchChecked. For
    // example, service id 7 with true marks entry 7 and keeps the others. A null id matches
    // nothing.
    val changedList = quickAccessList.map { quickAccess ->
        if (id != null && id == quickAccess.id) {
            quickAccess.copy(isFavorite = switchChecked)
        } else {
            quickAccess
        }
    }

    return changedList
}

fun ServiceDetailsUiState.reduce(
    serviceData: ServiceTypeData,
    quickAccessList: List<QuickAccessEntity>,
): ServiceDetailsUiState {
    return when (this) {
        is ServiceDetailsUiState.Data -> {
            // The selected quickAccess, tariff options, error and both flags are kept as they are.
            copy(serviceData = serviceData, quickAccessList = quickAccessList)
        }

        else -> {
            this
        }
    }
}

fun ServiceDetailsUiState.setIsFavorite(isFavorite: Boolean): ServiceDetailsUiState {
    return when (this) {
        is ServiceDetailsUiState.Data -> {
            val newServiceData = serviceData.copy(
                favoriteSectionData = serviceData.favoriteSectionData.copy(isFavorite = isFavorite)
            )

            // Only isUpdating is lowered; isValidating keeps its value.
            copy(serviceData = newServiceData, errorData = null, isUpdating = false)
        }

        else -> {
            this
        }
    }
}

fun ServiceDetailsUiState.setUpdating(): ServiceDetailsUiState {
    return when (this) {
        is ServiceDetailsUiState.Data -> {
            copy(errorData = null, isUpdating = true)
        }

        else -> {
            this
        }
    }
}

fun ServiceDetailsUiState.setValidating(): ServiceDetailsUiState {
    return when (this) {
        is ServiceDetailsUiState.Data -> {
            copy(errorData = null, isValidating = true)
        }

        else -> {
            this
        }
    }
}

fun ServiceDetailsUiState.setError(errorData: ErrorData?): ServiceDetailsUiState {
    return when (this) {
        is ServiceDetailsUiState.Data -> {
            // Both flags are lowered so neither stays set after a failure.
            copy(errorData = errorData, isValidating = false, isUpdating = false)
        }

        else -> {
            this
        }
    }
}
