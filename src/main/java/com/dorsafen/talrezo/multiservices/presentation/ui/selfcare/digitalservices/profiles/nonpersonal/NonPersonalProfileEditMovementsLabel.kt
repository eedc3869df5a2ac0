/*
 * Shows the movements label as one line of text, reading its wording from string resources and its
 * style from the app theme's regular large typography.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL

@Composable
fun ColumnScope.NonPersonalProfileEditMovementsLabel() {
    Text(
        text = stringResource(id = R.string.edit_user_account_movements_label),
        style = TalreZoTheme.typography.textRegularL
    )
}
