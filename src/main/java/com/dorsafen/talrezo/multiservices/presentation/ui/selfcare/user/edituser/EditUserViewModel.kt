/*
 * Holds the edit-user screen state in a state flow and changes it only by replacing the whole
 * value. Navigation pushes and pops view types on the stack in that state, and `updateUserData`
 * swaps in edited sections. The validation helpers compare incoming edits with the current
 * snapshot or check them against patterns. They return Booleans and never change the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EditUserViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private companion object {
        /**
         * `matches` requires the whole string to fit. Valid forms are three hyphen-separated pairs
         * of digits or letters in four fixed orders, or three digits, one of three fixed uppercase
         * letter pairs, and three more digits, with no hyphens.
         */
        const val LICENSE_PLATE_PT_REGEX =
            "([0-9]){2}-([0-9]){2}-([a-zA-Z]){2}|" +
                    "([0-9]){2}-([a-zA-Z]){2}-([0-9]){2}|" +
                    "([a-zA-Z]){2}-([0-9]){2}-([0-9]){2}|" +
                    "([a-zA-Z]){2}-([0-9]){2}-([a-zA-Z]){2}|" +
                    "([0-9]){3}CD([0-9]){3}|" +
                    "([0-9]){3}CC([0-9]){3}|" +
                    "([0-9]){3}FM([0-9]){3}"

        /**
         * Accepts ASCII letters only, with words separated by one or more spaces. Leading or
         * trailing spaces, digits and accented letters fail, so "ab  cd" passes but "ab " does
         * not.
         */
        const val NAME_REGEX = "[a-zA-Z]+( +[a-zA-Z]+)*"
    }

    /**
     * The flow starts as `Data` with the profile view as the only stack entry. Nothing here sets
     * `Loading`, so the `data` casts in this class succeed.
     */
    private val _editUserUiStateFlow = MutableStateFlow<EditUserUiState>(
        EditUserUiState.Data(
            viewTypeStack = arrayListOf(EditUserViewType.USER_PROFILE),
            viewTypeStackSize = 1
        )
    )
    val editUserUiStateFlow: StateFlow<EditUserUiState> = _editUserUiStateFlow.asStateFlow()

    private val currentState get() = _editUserUiStateFlow.value

    private fun updateState(state: EditUserUiState) {
        _editUserUiStateFlow.value = state
    }

    fun updateUserData(
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig,
        invoicingConfig: UserInvoicingConfig,
    ) {
        // Only these four sections are replaced. contracts, paymentMethods and the stack are
        // kept.
        this.updateState(
            currentState.data.copy(
                userData = userData,
                parkingConfig = parkingConfig,
                electricConfig = electricConfig,
                invoicingConfig = invoicingConfig
            )
        )
    }

    /**
     * If the type is already on the stack, the state is still re-emitted, but the stack is
     * unchanged.
     */
    fun navigateTo(viewType: EditUserViewType) {
        updateState(currentState.add(viewType))
    }

    fun navigateBack() {
        updateState(currentState.pop())
    }

    // User

    fun dataHasChanged(
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig,
        invoicingConfig: UserInvoicingConfig
    ): Boolean {
        val currentData = currentState.data

        // When the profile section differs, the result depends only on whether the new name and
        // email are valid. In that case, edits to the other three sections are not checked.
        if (currentData.userData != userData) {
            return validateName(userData.name) && validateEmail(userData.email)
        }

        // Relies on the equality of each config type, so any field difference counts as a change.
        return currentData.parkingConfig != parkingConfig ||
                currentData.electricConfig != electricConfig ||
                currentData.invoicingConfig != invoicingConfig
    }

    fun validateName(name: String): Boolean {
        return NAME_REGEX.toRegex().matches(name)
    }

    private fun validateEmail(email: String): Boolean {
        return email.matchesEmailPattern()
    }

    /**
     * Returns false only when both parking and electric transactions are set to NEVER.
     */
    fun validateServiceActivated(
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig
    ): Boolean {
        return electricConfig.transactionsPeriod != UserTransactionPeriod.NEVER
                || parkingConfig.transactionsPeriod != UserTransactionPeriod.NEVER
    }

    fun deleteAccount() {

    }

    // Configurations

    fun validateLicensePlate(licensePlate: String, isSpecialFormat: Boolean): Boolean {
        // Special-format plates skip the pattern, and any non-blank text is accepted.
        if (isSpecialFormat) {
            return licensePlate.isNotBlank()
        }

        return LICENSE_PLATE_PT_REGEX.toRegex().matches(licensePlate)
    }
}
