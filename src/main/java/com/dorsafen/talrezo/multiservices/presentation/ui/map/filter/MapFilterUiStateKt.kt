/*
 * Holds pure transformations of the filter screen state. Each helper casts the receiver to the
 * data state and returns an altered copy, so it may only be called after data has loaded. On
 * Initializing or Success the cast throws ClassCastException. Toggling one service or checking all
 * also clears any shown error.
 */
@file:JvmName("MapFilterUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

internal fun MapFilterUiState.getFilters(): MapFilterUiState.Data {
    return this as MapFilterUiState.Data
}

internal fun MapFilterUiState.showAllFavorites(showFavorites: Boolean): MapFilterUiState {
    val data = this as MapFilterUiState.Data
    return data.copy(showAllFavorites = showFavorites)
}

internal fun MapFilterUiState.updateServiceStatus(
    categoryId: Int,
    serviceTypeId: Int,
    isChecked: Boolean
): MapFilterUiState {
    val data = this as MapFilterUiState.Data

    // Throws IllegalArgumentException when no category has this id; otherwise only the service
    // with the matching id changes, so toggling service 5 in category 2 leaves its siblings as
    // they were.
    val categoryToUpdate = requireNotNull(data.options.find { it.id == categoryId })
        .let { category ->
            val updatedServices = category.services.map { service ->
                if (service.id == serviceTypeId) {
                    service.copy(isToggled = isChecked)
                } else {
                    service
                }
            }
            category.copy(services = updatedServices)
        }

    val categories = data.options.map { category ->
        if (category.id == categoryId) {
            categoryToUpdate
        } else {
            category
        }
    }

    return data.copy(options = categories, errorType = null)
}

internal fun MapFilterUiState.checkAll(): MapFilterUiState {
    val data = this as MapFilterUiState.Data

    // Turns on every service in every category, keeping category and service order unchanged.
    val categories = data.options.map { category ->
        val updatedServices = category.services.map { service ->
            service.copy(isToggled = true)
        }
        category.copy(services = updatedServices)
    }
    return data.copy(options = categories, errorType = null)
}

internal fun MapFilterUiState.setError(error: MapFilterErrorType?): MapFilterUiState {
    val data = this as MapFilterUiState.Data
    return data.copy(errorType = error)
}

internal fun MapFilterUiState.setSubmitting(): MapFilterUiState {
    val data = this as MapFilterUiState.Data
    // Starting a submission drops any stale error so it is not shown during the request.
    return data.copy(errorType = null, isSubmitting = true)
}
