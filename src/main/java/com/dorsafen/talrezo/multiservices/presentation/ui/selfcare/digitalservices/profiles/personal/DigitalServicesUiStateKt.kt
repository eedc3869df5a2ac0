/*
 * Reducers that derive a new DigitalServicesUiState from the current one. Each acts only on
 * ScreenData through copy, and returns ScreenLoading and ScreenLoadingError unchanged. The reduce
 * overloads set the update flags, alias, validator or service groups, updateDigitalService swaps
 * one service inside its group, and resetError clears errorData.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel

/**
 * All three arguments are written on every call, so an omitted one is reset: reduce() with no
 * arguments clears isUpdating, updateError and errorData together.
 */
internal fun DigitalServicesUiState.reduce(
    isUpdating: Boolean = false,
    updateError: Throwable? = null,
    errorData: ErrorData? = null
) = when (this) {
    is DigitalServicesUiState.ScreenData -> copy(
        isUpdating = isUpdating,
        updateError = updateError,
        errorData = errorData
    )

    is DigitalServicesUiState.ScreenLoading,
    is DigitalServicesUiState.ScreenLoadingError -> this
}

/**
 * A new alias ends any pending update and drops updateError, but errorData is kept.
 */
internal fun DigitalServicesUiState.reduce(alias: String) = when (this) {
    is DigitalServicesUiState.ScreenData -> copy(alias = alias, isUpdating = false, updateError = null)

    is DigitalServicesUiState.ScreenLoading,
    is DigitalServicesUiState.ScreenLoadingError -> this
}

internal fun DigitalServicesUiState.reduce(aliasValidator: Validator) = when (this) {
    is DigitalServicesUiState.ScreenData -> copy(aliasValidator = aliasValidator)

    is DigitalServicesUiState.ScreenLoading,
    is DigitalServicesUiState.ScreenLoadingError -> this
}

/**
 * Replaces every group at once and, like the alias reducer, ends the update state while leaving
 * errorData as it is.
 */
internal fun DigitalServicesUiState.reduce(services: List<PrimaryDigitalServiceUiModel>) = when (this) {
    is DigitalServicesUiState.ScreenData -> copy(
        primaryDigitalServices = services,
        isUpdating = false,
        updateError = null
    )

    is DigitalServicesUiState.ScreenLoading,
    is DigitalServicesUiState.ScreenLoadingError -> this
}

/**
 * Finds the first group holding a service with the same serviceTypeId, then replaces that service
 * in place, so both list orders stay the same. Example: groups [[A(1), B(2)], [C(3)]] and an
 * update with type 3 give group index 1 and model index 0, so C is replaced. Throws
 * NoSuchElementException when no group has that type id.
 */
internal fun DigitalServicesUiState.updateDigitalService(digitalService: PrimaryDigitalServiceModel): DigitalServicesUiState {
    var newState = this
    if (this is DigitalServicesUiState.ScreenData) {
        val serviceToChange = primaryDigitalServices.getServiceContainingServiceId(digitalService.serviceTypeId)
        val indexToChange = this.primaryDigitalServices.indexOf(serviceToChange)
        val modelIndexToChange = serviceToChange.getIndexFromServiceTypeId(digitalService.serviceTypeId)

        // Both levels are copied with toMutableList, so the previous state's lists are left
        // untouched.
        val newServices = this.primaryDigitalServices.toMutableList()
        with(newServices[indexToChange]) {
            val newDigitalServices = services.toMutableList()
            newDigitalServices[modelIndexToChange] = digitalService
            newServices[indexToChange] = this.copy(services = newDigitalServices)
        }

        newState = this.copy(primaryDigitalServices = newServices, isUpdating = false)
    }
    return newState
}

private fun List<PrimaryDigitalServiceUiModel>.getServiceContainingServiceId(serviceTypeId: Int) = this.first {
    it.services.find { service -> service.serviceTypeId == serviceTypeId } != null
}

/**
 * indexOf compares by equality and returns the first equal element, which is the same first match
 * that first() found.
 */
private fun PrimaryDigitalServiceUiModel.getIndexFromServiceTypeId(serviceTypeId: Int) = this.services.indexOf(
    this.services.first {
        it.serviceTypeId == serviceTypeId
    }
)

internal fun DigitalServicesUiState.resetError() = when (this) {
    is DigitalServicesUiState.ScreenData -> copy(errorData = null)
    else -> this
}
