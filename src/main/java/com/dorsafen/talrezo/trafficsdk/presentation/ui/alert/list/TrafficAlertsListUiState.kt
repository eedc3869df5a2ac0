/*
 * States for removing a traffic alert: idle, failed, in progress and succeeded, each a singleton
 * object.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

sealed class TrafficAlertsListUiState {
    data object None : TrafficAlertsListUiState()
    data object RemoveAlertError: TrafficAlertsListUiState()
    data object RemoveAlertLoading: TrafficAlertsListUiState()
    data object RemoveAlertSuccess : TrafficAlertsListUiState()
}
