/*
 * Shows an availability label for a charging station. The class holds an availability type that
 * may be null, and its composable invoke turns that value into the label's theme.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToAvailabilityTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.AvailabilityLabel

internal class AvailabilityContent(
    private val availability: ECAvailabilityType?
) {
    @Composable
    operator fun invoke() {
        // availability is passed without a null check, so convertToAvailabilityTheme also gets and
        // handles the null case.
        AvailabilityLabel(
            theme = availability.convertToAvailabilityTheme()
        )
    }
}
