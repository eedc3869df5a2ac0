/*
 * Helpers that return updated copies of ModalityDetailUiState.Data for loaded, initial-failure,
 * error and loading outcomes; each casts the receiver to Data, so any other subtype throws
 * ClassCastException.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType

/**
 * Clears both progress flags and stores showSnackBar as showSuccess.
 */
fun ModalityDetailUiState.setModalityData(
    modalityData: ModalityModel,
    showSnackBar: Boolean,
    userType: UserType?
): ModalityDetailUiState = (this as ModalityDetailUiState.Data).copy(
    isInitializing = false,
    isLoading = false,
    modalityData = modalityData,
    showSuccess = showSnackBar,
    userType = userType
)

fun ModalityDetailUiState.setInitializingError(): ModalityDetailUiState =
    (this as ModalityDetailUiState.Data).copy(isInitializing = false, isInitializingError = true)

fun ModalityDetailUiState.setError(): ModalityDetailUiState =
    (this as ModalityDetailUiState.Data).copy(isInitializing = false, isLoading = false, showError = true)

/**
 * Defaults to true; pass false to end loading without changing anything else.
 */
fun ModalityDetailUiState.setLoading(isLoading: Boolean = true): ModalityDetailUiState =
    (this as ModalityDetailUiState.Data).copy(isLoading = isLoading)
