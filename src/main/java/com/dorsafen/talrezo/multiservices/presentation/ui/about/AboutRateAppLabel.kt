/*
 * Shows the rate-the-app label as text, with the theme's level-03 spacing as vertical padding, the
 * secondaryDark400 colour and the textRegularL style.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL

@Composable
fun ColumnScope.AboutRateAppLabel() {
    Text(
        text = stringResource(id = R.string.about_rate_app_label),
        modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.textRegularL
    )
}
