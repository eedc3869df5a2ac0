/*
 * Builds the next create-account state by copying Data with a few changed fields. Each helper
 * casts its receiver to Data, so calling one on any other CreateAccountUiState subtype throws
 * ClassCastException.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create

import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel

fun CreateAccountUiState.updateWithNifValidation(
    isNifValid: Boolean
) = (this as CreateAccountUiState.Data).copy(
    isNifValid = isNifValid,
    showError = false
)

fun CreateAccountUiState.updateWithClientValidation(
    clientValidationModel: ClientValidationModel
) = (this as CreateAccountUiState.Data).copy(
    viewType = CreateAccountViewType.CONTACT_INSTRUCTION,
    client = clientValidationModel,
    isSubmitting = false,
    showError = false
)

/**
 * The error is shown by switching viewType to errorType, not through showError, which every helper
 * except displaySnackBarError resets to false.
 */
fun CreateAccountUiState.updateWithErrorType(
    errorType: CreateAccountViewType
) = (this as CreateAccountUiState.Data).copy(
    viewType = errorType,
    isSubmitting = false,
    showError = false
)

fun CreateAccountUiState.setSubmitting() = (this as CreateAccountUiState.Data).copy(
    isSubmitting = true,
    showError = false
)

fun CreateAccountUiState.displaySnackBarError() = (this as CreateAccountUiState.Data).copy(
    isSubmitting = false,
    showError = true
)
