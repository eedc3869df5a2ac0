/*
 * Shows the review screen content in the Compose preview, fed one finished-charge sample record, a
 * null second argument, false as the third and an empty callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel

// Preview of the review content with sample data and a no-op action
@Composable
@Preview
private fun ActiveServiceReviewContentSurface() {
    Surface {
        // Arguments are positional, so their order must match the content function's parameter
        // list.
        ActiveServiceReviewScreenContent(
            ECServiceDataUiModel(
                consumption = "50,0 kWh",
                status = "Terminado",
                shortName = "LSB - 90000",
                address = "Lisboa - Avenida General Roçadas",
                duration = "00:40:00"
            ),
            null,
            false,
            {},
        )
    }
}
