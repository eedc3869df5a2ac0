/*
 * Models usage-rules screen state as initializing, loaded or failed; being sealed, `when` checks
 * can be exhaustive.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state

sealed class ServiceUsageRulesUiState {
    data object Initializing : ServiceUsageRulesUiState()

    data class Data(val servicesRules: List<ServicesRules>) : ServiceUsageRulesUiState()

    data object Error : ServiceUsageRulesUiState()
}
