/*
 * Fills the non-personal profile screen content with fixed sample data so it can be previewed
 * without real state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator

@Composable
fun NonPersonalProfileScreenPreview() {
    // Arguments are positional, so their order must match the parameter list of
    // NonPersonalProfileScreenContent; all seven callbacks are no-ops.
    NonPersonalProfileScreenContent(
        Modifier,
        false,
        "Profile Alias",
        false,
        listOf(),
        Validator(),
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
