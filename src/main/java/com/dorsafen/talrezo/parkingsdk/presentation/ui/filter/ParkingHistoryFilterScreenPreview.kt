/*
 * Renders the filter screen content in a design-time preview with no filters, an empty vehicle
 * list and no-op callbacks.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.presentation.toSelectableDates
import kotlin.ranges.LongRange

@Preview
@Composable
private fun ParkingHistoryFilterScreenPreview() {
    Surface {
        // Arguments are positional, so reordering that function's parameters breaks this call; the
        // formatter lambda returns a fixed date.
        ParkingHistoryFilterScreenContent(
            null,
            LongRange(0L, 0L).toSelectableDates(),
            emptyList(),
            false,
            false,
            {},
            {},
            { _, _ -> },
            {},
            { _, _ -> "29/09/2023" },
            {},
            {},
        )
    }
}
