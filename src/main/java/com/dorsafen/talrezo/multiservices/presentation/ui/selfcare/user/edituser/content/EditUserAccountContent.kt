package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL

/**
 * Its ColumnScope receiver means this can only be invoked inside a Column or other ColumnScope
 * content.
 */
internal val editUserAccountMovementsLabel: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.edit_user_account_movements_label),
        style = TalreZoTheme.typography.textRegularL
    )
}
