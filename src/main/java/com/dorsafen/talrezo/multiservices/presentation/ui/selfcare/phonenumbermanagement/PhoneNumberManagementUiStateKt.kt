/*
 * Pure reducers and readers for the Data variant of the phone number screen state. Each one
 * returns a modified copy instead of mutating. Every function casts its receiver to Data, so it
 * throws ClassCastException on any other variant.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement

fun PhoneNumberManagementUiState.reduce(
    phoneNumbersAssociated: List<String>
): PhoneNumberManagementUiState = (this as PhoneNumberManagementUiState.Data).copy(
    isInitializing = false,
    isLoading = false,
    phoneNumbersAssociated = phoneNumbersAssociated,
)

/**
 * A number is valid when its length is 9 to 18 inclusive: 8 characters gives false and 18 gives
 * true. The characters themselves are not checked.
 */
fun PhoneNumberManagementUiState.updatePhoneNumber(
    phoneNumber: String
): PhoneNumberManagementUiState = (this as PhoneNumberManagementUiState.Data).copy(
    phoneNumber = phoneNumber,
    isPhoneNumberValid = phoneNumber.length in MIN_PHONE_NUMBER_LENGTH..MAX_PHONE_NUMBER_LENGTH
)

fun PhoneNumberManagementUiState.updatedNumberSuccess(): PhoneNumberManagementUiState =
    (this as PhoneNumberManagementUiState.Data).copy(
        isSuccess = true
    )

/**
 * Showing the error ends loading, while hiding it (show = false) sets loading to true.
 */
fun PhoneNumberManagementUiState.setSnackBarError(
    show: Boolean
): PhoneNumberManagementUiState = (this as PhoneNumberManagementUiState.Data).copy(
    isLoading = !show,
    showSnackBarError = show
)

fun PhoneNumberManagementUiState.setLoadingScreenError(
    error: Throwable?
): PhoneNumberManagementUiState = (this as PhoneNumberManagementUiState.Data).copy(
    error = error
)

fun PhoneNumberManagementUiState.getPhoneNumber(): String? =
    (this as PhoneNumberManagementUiState.Data).phoneNumber

fun PhoneNumberManagementUiState.isLoading(): Boolean =
    (this as PhoneNumberManagementUiState.Data).isLoading

private const val MAX_PHONE_NUMBER_LENGTH = 18
private const val MIN_PHONE_NUMBER_LENGTH = 9
