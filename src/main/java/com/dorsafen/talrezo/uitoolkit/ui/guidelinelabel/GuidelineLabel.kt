/*
 * Draws a guideline as a bordered Surface styled by the theme, with the descriptiveGuideline
 * preset as the default. Inside, a top-aligned row puts a check icon beside a column that holds
 * the title and an optional description. Colours and text styles come from GuidelineLabelTheme.
 * Shape, border width, spacing and the icon come from TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.descriptiveGuideline

/**
 * A guideline in a bordered box: a check mark, the title and, when given, a description below it.
 */
@Composable
fun GuidelineLabel(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    theme: GuidelineLabelTheme = GuidelineLabelTheme.descriptiveGuideline,
) {
    // The caller's modifier goes on the Surface, so size and outer padding apply outside the
    // border.
    Surface(
        modifier = modifier,
        shape = TalreZoTheme.shapes.small,
        color = theme.containerColor,
        border = BorderStroke(TalreZoTheme.borderDimensions.borderM, theme.borderColor),
    ) {
        Row(
            modifier = Modifier.padding(TalreZoTheme.spacingDimensions.spacingLevel03),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has a null content description, so accessibility services read only the
            // texts. It is tinted with labelTextColor.
            Icon(
                imageVector = TalreZoTheme.icons.check.size16,
                contentDescription = null,
                tint = theme.labelTextColor,
            )
            // The spacing falls only between the title and the description. With no description,
            // nothing is added below the title.
            Column(verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel01)) {
                Text(text = title, style = theme.primaryTextStyle, color = theme.primaryTextColor)
                // A null description drops the second Text entirely. An empty string still takes a
                // line and the spacing above it.
                description?.let {
                    Text(text = it, style = theme.secondaryTextStyle, color = theme.secondaryTextColor)
                }
            }
        }
    }
}
