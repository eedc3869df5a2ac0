/*
 * Settings screen state, which is one of three cases: initializing, loaded with the user's account
 * data, or error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings

sealed class SettingsUiState {
    data object Initializing : SettingsUiState()
    data class AccountData(val userInfo: UserInfo) : SettingsUiState()
    data object Error : SettingsUiState()
}
