/*
 * Renders OnboardingDirectDebitFormContent for an individual account with empty fields, a null
 * request and every validity flag false.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.runtime.Composable

@Composable
internal fun DirectDebitFormContentPreview() {
    // The update callback discards all five of its arguments, so nothing here reacts to form
    // updates.
    OnboardingDirectDebitFormContent(
        accountName = "",
        accountEmail = "",
        request = null,
        isIndividual = true,
        isNameValid = false,
        isIbanValid = false,
        isEmailValid = false,
        onUpdateFormData = { _, _, _, _, _ -> }
    )
}
