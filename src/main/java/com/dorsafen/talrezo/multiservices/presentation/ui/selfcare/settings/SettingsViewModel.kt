/*
 * Merges the account summary and the registered phone numbers into one UserInfo and publishes
 * loading, data or error states through a StateFlow. getAccountInfo resets the state and then
 * collects both sources together, while observers read the mutable flow through its read-only
 * StateFlow type.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase
) : ViewModel() {

    /**
     * Starts as Initializing so observers have a value before getAccountInfo runs.
     */
    private val _settingsUiStateFlow = MutableStateFlow<SettingsUiState>(SettingsUiState.Initializing)
    val settingsUiStateFlow: StateFlow<SettingsUiState> = _settingsUiStateFlow

    private fun updateState(state: SettingsUiState) {
        _settingsUiStateFlow.value = state
    }

    fun getAccountInfo() {
        updateState(SettingsUiState.Initializing)
        viewModelScope.launch {
            // combine waits for one value from each source, then emits again whenever either one
            // emits, so the state can be rebuilt more than once.
            combine(
                getAccountSummaryUseCase.execute(CacheMode.CACHE_MODE),
                getPhoneNumbersUseCase.execute()
            ) { accountSummary, phoneNumbers ->
                accountSummary to phoneNumbers
            }.catch {
                // Only failures from the upstream sources land here, and the flow then completes
                // with Error as the last state.
                updateState(SettingsUiState.Error)
            }.collect { (accountSummary, phoneNumbers) ->
                // Fall back to the only registered phone number when the account has none
                val phoneNumber = phoneNumbers.singleOrNull()
                // The name is lowercased and then passed to capitalizeAll. The phone number comes
                // from the summary when it is non-null; otherwise singleOrNull is used, which
                // gives null for zero numbers or for two or more.
                val userInfo = UserInfo(
                    name = accountSummary.name.lowercase().capitalizeAll(),
                    email = accountSummary.email,
                    phoneNumber = accountSummary.phoneNumber ?: phoneNumber
                )
                updateState(SettingsUiState.AccountData(userInfo))
            }
        }
    }
}
