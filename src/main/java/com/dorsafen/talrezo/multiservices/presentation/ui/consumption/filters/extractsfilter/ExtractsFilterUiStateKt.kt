/*
 * Extension functions that move the extracts filter state forward. updateContractsList is the only
 * function that can turn a non-Data state into Data. The other update, validation and action
 * functions cast the receiver to Data and throw ClassCastException on any other state. Updates
 * change newFilters and the validity flags, and validateChanges must then recompute
 * isButtonEnabled and shouldAllowClear from them. applyFilters ends editing by turning Data into
 * FiltersApplied.
 */
@file:JvmName("ExtractsFilterUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel

// State Updates
fun ExtractsFilterUiState.updateContractsList(
    contracts: List<ContractModel>,
    displaySearchBar: Boolean
): ExtractsFilterUiState {
    // The id is kept only when isSingle() holds for the list, and is null otherwise. For example,
    // a list holding one contract with id 7 gives 7, while an empty list gives null.
    val singleContractId = contracts.firstOrNull()?.contractId.takeIf { contracts.isSingle() }

    // Inside Data, contractId is overwritten even if one was already picked. Any other state
    // starts a fresh Data with default flags.
    return if (this is ExtractsFilterUiState.Data) {
        copy(
            newFilters = newFilters.copy(contractId = singleContractId),
            contracts = contracts,
            displaySearchBar = displaySearchBar
        )
    } else {
        ExtractsFilterUiState.Data(
            newFilters = ExtractsFilterConfigurationModel(contractId = singleContractId),
            contracts = contracts,
            displaySearchBar = displaySearchBar
        )
    }
}

/**
 * isValidContract is taken from the caller as given and is not checked against the contract list.
 */
fun ExtractsFilterUiState.updateSelectedContractId(
    contractId: Long?,
    isValidContract: Boolean
) = (this as ExtractsFilterUiState.Data).copy(
    newFilters = newFilters.copy(contractId = contractId),
    isValidContract = isValidContract
)

/**
 * A null range clears both dates. For example, 100..200 sets startDate to 100 and endDate to 200.
 */
fun ExtractsFilterUiState.updateSelectedPeriodRange(
    periodRange: LongRange?,
    isValidPeriod: Boolean
) = (this as ExtractsFilterUiState.Data).copy(
    newFilters = newFilters.copy(
        startDate = periodRange?.start,
        endDate = periodRange?.endInclusive
    ),
    isValidPeriod = isValidPeriod
)

fun ExtractsFilterUiState.updateFilteredContractsList(
    contracts: List<ContractModel>
) = (this as ExtractsFilterUiState.Data).copy(filteredContracts = contracts)

/**
 * Only contractId, startDate and endDate are copied into newFilters. isFiltersApplied becomes true
 * even when filters is null.
 */
fun ExtractsFilterUiState.updatePreAppliedFilters(filters: ExtractsFilterConfigurationModel?) =
    (this as ExtractsFilterUiState.Data).copy(
        originalFilters = filters,
        newFilters = newFilters.copy(
            contractId = filters?.contractId,
            startDate = filters?.startDate,
            endDate = filters?.endDate
        ),
        isFiltersApplied = true
    )

// State Validation
fun ExtractsFilterUiState.validateChanges(): ExtractsFilterUiState.Data = with(this as ExtractsFilterUiState.Data) {
    // Clearing is allowed whenever a full date range exists or filters were applied before. For
    // example, with originalFilters null and only a contract picked, neither side of the
    // modified-and-original-contract check is true.
    copy(
        isButtonEnabled = newFilters.anyFieldFilled() || isFiltersApplied,
        shouldAllowClear = (isFiltersModified() && isContractIdAvailableOnOriginalFilter())
                || isPeriodRangeAvailable()
                || isFiltersApplied
    )
}

// State Actions
fun ExtractsFilterUiState.applyFilters() = with(this as ExtractsFilterUiState.Data) {
    // When no field is filled, the result carries null instead of an empty model.
    ExtractsFilterUiState.FiltersApplied(
        if (newFilters.anyFieldFilled()) {
            with(newFilters) {
                ExtractsFilterConfigurationModel(
                    startDate = startDate,
                    endDate = endDate,
                    contractId = contractId
                )
            }
        } else null
    )
}

/**
 * Dates are always dropped. The current contractId stays only if the original filter had none: an
 * original contractId of 3 clears to null, while with no original, a picked 9 stays. The flags are
 * not recomputed here.
 */
fun ExtractsFilterUiState.clearFilters() = with(this as ExtractsFilterUiState.Data) {
    copy(
        newFilters = ExtractsFilterConfigurationModel(
            contractId = newFilters
                .contractId
                .takeIf { !isContractIdAvailableOnOriginalFilter() }
        )
    )
}

// Getters
val ExtractsFilterUiState.contracts: List<ContractModel>
    get() = (this as ExtractsFilterUiState.Data).contracts

// Utilities
fun ExtractsFilterUiState.Data.isFiltersModified() = originalFilters != newFilters

/**
 * Both ends are required, so a half-picked range does not count.
 */
fun ExtractsFilterUiState.Data.isPeriodRangeAvailable() =
    newFilters.startDate != null && newFilters.endDate != null

fun ExtractsFilterUiState.Data.isContractIdAvailableOnOriginalFilter() =
    originalFilters?.contractId != null
