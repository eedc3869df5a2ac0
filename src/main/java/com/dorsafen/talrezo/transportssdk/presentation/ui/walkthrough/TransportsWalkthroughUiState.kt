/*
 * Models the walkthrough screen as one of three states: initializing, an active Data state with
 * flags, or complete.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough

sealed class TransportsWalkthroughUiState {
    data object Initializing: TransportsWalkthroughUiState()
    /**
     * All three flags default to false.
     */
    data class Data(
        val isUpdating: Boolean = false,
        val isError: Boolean = false,
        val isComplete: Boolean = false
    ): TransportsWalkthroughUiState()
    data object Complete: TransportsWalkthroughUiState()
}
