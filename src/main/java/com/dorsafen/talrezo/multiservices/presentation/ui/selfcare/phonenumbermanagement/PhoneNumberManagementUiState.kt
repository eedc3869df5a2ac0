/*
 * A sealed state type with one Data case; its defaults describe a state still initializing, with
 * no phone number, no error and no associated numbers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement

sealed class PhoneNumberManagementUiState {
    data class Data(
        val isInitializing: Boolean = true,
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val phoneNumber: String? = null,
        val isPhoneNumberValid: Boolean = false,
        val phoneNumbersAssociated: List<String> = emptyList(),
        val showSnackBarError: Boolean = false,
        val error: Throwable? = null
    ) : PhoneNumberManagementUiState()
}
