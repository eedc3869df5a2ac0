/*
 * Transition helpers that each copy ModalitySplitBillUsageDetailsUiState.Data with new flags,
 * covering a successful load, an initial failure, a later error and the start of loading; the
 * receiver must be Data or the cast throws ClassCastException.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.model.SplitBillAlertType

/**
 * Ends both initializing and loading and replaces the rule list, alert type and holder flag
 * together, so passing a null alertType clears an earlier alert.
 */
internal fun ModalitySplitBillUsageDetailsUiState.updateDetailedUsageRules(
    isSplitBillHolder: Boolean,
    alertType: SplitBillAlertType?,
    detailedUsageRules: List<ServicesRules>,
): ModalitySplitBillUsageDetailsUiState = (this as ModalitySplitBillUsageDetailsUiState.Data).copy(
    isInitializing = false,
    isLoading = false,
    isSplitBillHolder = isSplitBillHolder,
    detailedUsageRules = detailedUsageRules,
    alertType = alertType,
)

internal fun ModalitySplitBillUsageDetailsUiState.setInitializingError(): ModalitySplitBillUsageDetailsUiState =
    (this as ModalitySplitBillUsageDetailsUiState.Data).copy(isInitializing = false, isInitializingError = true)

/**
 * isLoading keeps its current value.
 */
internal fun ModalitySplitBillUsageDetailsUiState.setError(): ModalitySplitBillUsageDetailsUiState =
    (this as ModalitySplitBillUsageDetailsUiState.Data).copy(isInitializing = false, showError = true)

internal fun ModalitySplitBillUsageDetailsUiState.setLoading(): ModalitySplitBillUsageDetailsUiState =
    (this as ModalitySplitBillUsageDetailsUiState.Data).copy(isLoading = true)
