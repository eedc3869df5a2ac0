/*
 * Renders one localized label in the theme's regular L text style, and as a ColumnScope extension
 * it only fits inside a Column.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularL

@Composable
internal fun ColumnScope.DigitalServicesMovementsLabel() {
    // stringResource resolves against the current configuration, so the label text follows the
    // device locale and recomposes when it changes.
    Text(
        text = stringResource(R.string.digital_services_movements_label),
        style = TalreZoTheme.typography.getTextRegularL(),
    )
}
