/*
 * Renders a preview list of five AvailabilityLabel samples, one per availability state, stacked in
 * a LazyColumn. Each sample builds an AvailabilityLabelTheme that pairs a marker color from the
 * TalreZoTheme color scheme with fixed label text. Green, yellow and red each appear once, and
 * gray is used for two samples.
 */
package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityLabelTheme

/**
 * The Preview annotation lets the IDE render this function, and being private it cannot be called
 * from other files.
 */
@Preview
@Composable
private fun AvailabilityLabelSamples() {
    // Each state sits in its own item block, so adding a sample means adding another item.
    LazyColumn {
        item {
            // Only the theme is passed, so the marker color and text come entirely from
            // AvailabilityLabelTheme.
            AvailabilityLabel(
                theme = AvailabilityLabelTheme(
                    markerColor = TalreZoTheme.colorScheme.contentGreen200Color,
                    label = "Disponível"
                )
            )
        }
        item {
            AvailabilityLabel(
                theme = AvailabilityLabelTheme(
                    markerColor = TalreZoTheme.colorScheme.contentYellow200Color,
                    label = "Parcialmente disponível"
                )
            )
        }
        item {
            AvailabilityLabel(
                theme = AvailabilityLabelTheme(
                    markerColor = TalreZoTheme.colorScheme.contentRed200Color,
                    label = "Em uso"
                )
            )
        }
        // This gray color is reused for the next sample, so only the label text tells the two
        // apart.
        item {
            AvailabilityLabel(
                theme = AvailabilityLabelTheme(
                    markerColor = TalreZoTheme.colorScheme.contentGray200Color,
                    label = "Sem informação (3h)"
                )
            )
        }
        item {
            AvailabilityLabel(
                theme = AvailabilityLabelTheme(
                    markerColor = TalreZoTheme.colorScheme.contentGray200Color,
                    label = "Futura instalação"
                )
            )
        }
    }
}
