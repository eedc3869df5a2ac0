/*
 * Renders a list of strings as a numbered column, with one row per entry and a 1-based index label
 * beside the text. Colors and typography come from a NumberedInstructionsTheme. The gaps between
 * rows and between label and text come from TalreZoTheme dimensions, so the composable has to run
 * inside TalreZoTheme. A preview shows five copies of a long multi-line paragraph.
 */
package com.dorsafen.talrezo.uitoolkit.ui.numberedguideline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.ui.numberedguideline.theme.NumberedInstructionsTheme
import com.dorsafen.talrezo.uitoolkit.ui.numberedguideline.theme.default
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * An empty guidelines list produces an empty Column inside the Surface, with no rows and no
 * labels.
 */
@Composable
public fun NumberedInstructions(
    modifier: Modifier = Modifier,
    guidelines: List<String>,
    theme: NumberedInstructionsTheme = NumberedInstructionsTheme.default
) {
    Surface(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
            horizontalAlignment = Alignment.Start
        ) {
            // The index is zero-based, so the label adds one: the third entry (index 2) shows
            // "3.".
            guidelines.forEachIndexed { index, guideline ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The Row's Top alignment keeps this label level with the first line of the
                    // guideline when its text wraps onto several lines.
                    Text(
                        text = "${index + 1}.",
                        color = theme.indexColor,
                        style = theme.indexTypography
                    )
                    // The guideline text takes the remaining width of the Row and wraps there.
                    Text(
                        text = guideline,
                        color = theme.descriptionColor,
                        style = theme.descriptionTypography
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun PreviewGuidelineLabel() {
    TalreZoTheme {
        // trimMargin removes each line's leading whitespace up to the | marker, so the text keeps
        // its line breaks without the source indentation.
        NumberedInstructions(
            guidelines = List(5) {
                """Lorem ipsum dolor sit amet, consectetur adipisicing 
                    |elit, sed do eiusmod tempor incididunt ut labore et
                    |dolore magna aliqua. Ut enim ad minim veniam, quis
                    |nostrud exercitation ullamco laboris nisi ut aliquip ex ea
                    |commodo consequat.""".trimMargin()
            }
        )

    }
}
