package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.runtime.MutableState

// While the alias is being edited, a click only asks for confirmation instead of running the action.
private fun onPrimaryClick(
    showConfirmation: MutableState<Boolean>,
    onAdditiveAction: () -> Unit,
    isConfirmationPending: MutableState<Boolean>
) {
    if (isConfirmationPending.value) {
        showConfirmation.value = true
    } else {
        onAdditiveAction()
    }
}

/**
 * This behaves the same as the primary click. While a confirmation is pending, it only shows the
 * prompt and never runs the action.
 */
private fun onSecondaryClick(
    showConfirmation: MutableState<Boolean>,
    onAdditiveAction: () -> Unit,
    isConfirmationPending: MutableState<Boolean>
) {
    if (isConfirmationPending.value) {
        showConfirmation.value = true
    } else {
        onAdditiveAction()
    }
}

// An unchanged alias just leaves edit mode; a new one is sent to the view model.
private fun onAliasChanged(
    viewModel: DigitalServicesViewModel,
    currentAlias: MutableState<String>,
    isConfirmationPending: MutableState<Boolean>,
    value: String
) {
    if (currentAlias.value != value) {
        viewModel.updateAlias(value)
    } else {
        // An equal alias sends nothing to the view model; clearing the flag here means later
        // primary or secondary clicks run their action without prompting.
        isConfirmationPending.value = false
    }
}
