/*
 * Registers an Android Studio preview that renders the sample profile screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun NonPersonalProfileScreenSurface() {
    // Surface supplies Material 3 background and content colours that the bare content would lack.
    Surface {
        NonPersonalProfileScreenPreview()
    }
}
