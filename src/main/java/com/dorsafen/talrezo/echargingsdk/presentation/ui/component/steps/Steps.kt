/*
 * Renders numbered instructions as a vertical list. Each string passed in becomes one row: its
 * 1-based number in the primary color, a small horizontal gap, then the text in a secondary color.
 * Rows are top-aligned, so a wrapped description keeps its number beside its first line. The
 * preview renders the list in light and dark variants, using a string-array resource inside the
 * theme and a Surface.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03

/**
 * The suppression covers the literal 1 that is added to each index for display.
 */
@Suppress("MagicNumber")
@Composable
fun Steps(
    modifier: Modifier = Modifier,
    vararg stepDescriptions: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Numbering follows the order of the arguments, so the third string is shown as "3.". An
        // empty vararg yields an empty column.
        stepDescriptions.forEachIndexed { index, stepDescription ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Step numbers are shown starting at 1
                Text(
                    text = "${index + 1}.",
                    color = TalreZoTheme.colorScheme.getPrimary400(),
                    style = TalreZoTheme.typography.bodyMedium
                )
                HorizontalSpacer03()
                Text(
                    text = stepDescription,
                    style = TalreZoTheme.typography.getTextRegularS(),
                    color = TalreZoTheme.colorScheme.getSecondaryDark300()
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewSteps() {
    TalreZoTheme {
        Surface {
            // The spread operator passes each array item as a separate step description.
            Steps(
                stepDescriptions = *stringArrayResource(R.array.station_usage_topics)
            )
        }
    }
}
