/*
 * Two states: the walkthrough pager is showing, or completion has been saved.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial

internal sealed class InitialWalkthroughUiState {
    data object Pager : InitialWalkthroughUiState()

    data object Complete : InitialWalkthroughUiState()
}
