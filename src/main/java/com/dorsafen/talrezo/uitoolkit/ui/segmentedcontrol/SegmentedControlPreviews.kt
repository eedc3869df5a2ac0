/*
 * Lays out a vertical column of sample segmented controls, each under a centred title, so they can
 * be inspected visually. One control gets two options and the other gets four. Every option's
 * action is an empty lambda, so choosing an option runs no code of its own.
 */
package com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

/**
 * Internal, so it can only be called within this module; it takes no parameters and reads its
 * title style from TalreZoTheme.
 */
@Composable
internal fun SegmentedControlPreviews() {
    // The 16 dp spacing separates each title from its control and from the next title.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Segmented Control Two Options",
            style = TalreZoTheme.typography.titleExtraSmall,
            textAlign = TextAlign.Center
        )

        SegmentedControl(
            options = listOf(
                SegmentedControlOption(
                    text = "Option 1",
                    action = {}
                ),
                SegmentedControlOption(
                    text = "Option 2",
                    action = {}
                )
            )
        )

        Text(
            text = "Segmented Control Multiple Options (Scroll)",
            style = TalreZoTheme.typography.titleExtraSmall,
            textAlign = TextAlign.Center
        )

        // Four options, twice as many as the first sample, show the control with more entries; the
        // label above mentions scrolling for this case.
        SegmentedControl(options = listOf(
            SegmentedControlOption(
                text = "Option 1",
                action = { }
            ),
            SegmentedControlOption(
                text = "Option 2",
                action = { }
            ),
            SegmentedControlOption(
                text = "Option 3",
                action = { }
            ),
            SegmentedControlOption(
                text = "Option 4",
                action = { }
            )
        )
        )
    }
}
