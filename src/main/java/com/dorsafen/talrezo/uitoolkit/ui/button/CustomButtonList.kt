/*
 * Lays out a centered, padded column of button samples that covers every start and end icon
 * pairing: none, start only, end only, and both.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
private fun CustomButtonList() {
    // Both icons are read once from the theme at the 16 size and reused by the calls below.
    val chargingIcon = TalreZoTheme.icons.eCharging.size16
    val editIcon = TalreZoTheme.icons.edit.size16
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        listButtons(
            null,
            null
        )
        listButtons(
            chargingIcon,
            null
        )
        listButtons(
            null,
            editIcon
        )
        listButtons(
            chargingIcon,
            editIcon
        )
    }
}
