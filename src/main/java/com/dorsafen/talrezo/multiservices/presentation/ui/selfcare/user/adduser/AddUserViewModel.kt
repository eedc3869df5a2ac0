/*
 * Holds the add-user flow's state in a StateFlow, which starts as Data with ADD_USER as the only
 * stacked screen. Form submissions copy the entered sections into Data. navigateTo and
 * navigateBack push and pop sub-screens through the state extensions. updateInvoicingForm ends the
 * flow by switching to Success. The validators are stateless checks on input and never touch the
 * state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.commons.core.presentation.matchesIbanStandardPattern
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
class AddUserViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _addUserUiStateFlow = MutableStateFlow<AddUserUiState>(
        AddUserUiState.Data(
            viewTypeStack = arrayListOf(AddUserViewType.ADD_USER),
            viewTypeStackSize = 1,
        )
    )
    val addUserUiStateFlow: StateFlow<AddUserUiState> = _addUserUiStateFlow.asStateFlow()
    /**
     * Every mutator reads this value and calls getData, so once the state is Success any further
     * form or navigation call throws.
     */
    private val currentState: AddUserUiState
        get() = _addUserUiStateFlow.value

    private fun updateState(state: AddUserUiState) {
        _addUserUiStateFlow.value = state
    }


    /**
     * Saves the first form's sections and then pushes navigateToContent. The order matters because
     * add copies from the state just written, so the new sections survive the navigation.
     */
    fun updateUserDataForm(
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig,
        navigateToContent: AddUserViewType,
    ) {
        updateState(
            currentState.getData().copy(
                userData = userData,
                parkingConfig = parkingConfig,
                electricConfig = electricConfig,
            )
        )
        navigateTo(navigateToContent)
    }

    fun updateInvoicingForm(
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig,
        invoicingConfig: UserInvoicingConfig,
    )
    {
        updateState(
            currentState
                .getData()
                .copy(
                    userData = userData,
                    parkingConfig = parkingConfig,
                    electricConfig = electricConfig,
                    invoicingConfig = invoicingConfig,
                )
        )
        // StateFlow conflates values, so a collector may see only Success and never the Data
        // written just before it.
        updateState(AddUserUiState.Success)
    }

    fun navigateTo(viewType: AddUserViewType) {
        updateState(
            currentState.add(viewType)
        )
    }

    fun navigateBack() {
        updateState(
            currentState.pop()
        )
    }

    /**
     * Regex.matches needs the whole string to match, so "Ana  Silva" passes, while " Ana" or a
     * name containing a hyphen or digit fails.
     */
    fun validateName(name: String) = name.matches(Regex(NAME_REGEX))
    fun validateEmail(email: String) = email.matchesEmailPattern()
    fun validateIban(iban: String) = iban.matchesIbanStandardPattern()
    /**
     * True for any period except NEVER.
     */
    fun validateServiceActivated(transactionPeriod: UserTransactionPeriod) =
        transactionPeriod != UserTransactionPeriod.NEVER


    /**
     * A special-format plate only needs some non-space text. Otherwise the whole string must match
     * one alternative: "12-AB-34" matches the second pattern, and "12AB34" matches none.
     */
    fun validateLicensePlate(licensePlate: String, isSpecialFormat: Boolean): Boolean {
        if (isSpecialFormat) {
            return licensePlate.isBlank().not()
        } else {
            return licensePlate.matches(Regex(LICENSE_PLATE_PT_REGEX))
        }
    }

    companion object {
        // Portuguese license plate formats, including the CD, CC and FM special plates
        private const val LICENSE_PLATE_PT_REGEX =
            "([0-9]){2}-([0-9]){2}-([a-zA-Z]){2}" +
                    "|([0-9]){2}-([a-zA-Z]){2}-([0-9]){2}" +
                    "|([a-zA-Z]){2}-([0-9]){2}-([0-9]){2}" +
                    "|([a-zA-Z]){2}-([0-9]){2}-([a-zA-Z]){2}" +
                    "|([0-9]){3}CD([0-9]){3}" +
                    "|([0-9]){3}CC([0-9]){3}" +
                    "|([0-9]){3}FM([0-9]){3}"

        /**
         * One or more letter-only words separated by runs of spaces, with no leading or trailing
         * space.
         */
        private const val NAME_REGEX = "[a-zA-Z]+( +[a-zA-Z]+)*"

    }
}
