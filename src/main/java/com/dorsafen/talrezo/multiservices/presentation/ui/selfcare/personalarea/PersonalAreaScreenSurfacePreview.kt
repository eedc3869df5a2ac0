/*
 * Wraps PersonalAreaScreenPreview in a Material 3 Surface, which supplies the theme's background
 * colour.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
private fun PersonalAreaScreenSurfacePreview() {
    Surface {
        PersonalAreaScreenPreview()
    }
}
