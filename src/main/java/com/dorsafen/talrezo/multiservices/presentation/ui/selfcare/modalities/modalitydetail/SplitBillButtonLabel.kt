package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL

/**
 * Label text of the split bill button.
 */
@Composable
internal fun ColumnScope.SplitBillButtonLabel() {
    // Declared on ColumnScope, so it can only be called inside a Column; text, colour and style
    // are all resolved from resources and TalreZoTheme.
    Text(
        text = stringResource(R.string.split_bill_button_label),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.textRegularL,
    )
}
