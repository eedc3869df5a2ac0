/*
 * Draws a centred footer for the charge review screen: two lines of text from string resources,
 * one above the other, separated by a small fixed gap. Both lines take the theme's background
 * colour, so they need a contrasting surface behind them to be readable.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

@Composable
fun ActiveServiceReviewFooter() {
    // Padding comes before fillMaxWidth, so the column spans the full width it is given and its
    // content is inset by level-08 spacing on every side.
    Column(
        modifier = Modifier
            .padding(TalreZoTheme.spacingDimensions.spacingLevel08)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.charge_review_footer_message_top),
            color = TalreZoTheme.colorScheme.background,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )
        VerticalSpacer03()
        // The top line uses the toolkit's textRegularS style, but this one uses Material's
        // bodySmall, so the two lines can differ in size or weight.
        Text(
            text = stringResource(R.string.charge_review_footer_message_bottom),
            color = TalreZoTheme.colorScheme.background,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}
