package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.runtime.Composable

@Composable
internal fun DirectDebitFormContentPreview() {
    // Shows countries still loading, with no states data and no errors; continuing does nothing.
    OnboardingDirectDebitFormContent(
        ibanValue = "",
        ownerNameValue = "",
        statesData = null,
        countriesLoading = true,
        countriesError = false,
        statesLoading = false,
        statesError = false,
        onContinue = { _, _, _, _, _ -> }
    )
}
