/*
 * Renders PersonalAreaScreen with no-op callbacks, so web link and back clicks do nothing.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea

import androidx.compose.runtime.Composable

@Composable
internal fun PersonalAreaScreenPreview() {
    PersonalAreaScreen(
        onWebLinkClicked = { _, _, _ -> },
        onBackClick = { }
    )
}
