/*
 * Balances screen state: either still initializing or ready to show data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

internal sealed class BalancesUiState {
    data object Data : BalancesUiState()
    data object Initializing : BalancesUiState()
}
