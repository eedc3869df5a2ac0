/*
 * Models the profile walkthrough as either its pager still showing or complete.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.state

sealed class ProfileWalkthroughUiState {
    data object Pager : ProfileWalkthroughUiState()
    data object Complete: ProfileWalkthroughUiState()
}
