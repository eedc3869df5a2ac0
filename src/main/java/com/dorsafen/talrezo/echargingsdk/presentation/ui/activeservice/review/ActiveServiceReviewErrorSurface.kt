package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

// Preview of the error state with a no-op action
@Composable
@Preview
private fun ActiveServiceReviewErrorSurface() {
    // Surface supplies the Material background and content colour this preview needs.
    Surface {
        ActiveServiceReviewError({})
    }
}
