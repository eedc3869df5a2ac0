/*
 * Shows where a charging service takes place as a centered column: the formatted address on top
 * and the location's short name below, split by a small vertical spacer. Both lines use the
 * theme's secondaryDark100 colour and the small regular text style.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02

@Composable
internal fun ServiceAddressInfo(
    service: ECServiceDataUiModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This text fills the width, so TextAlign.Center centers each line, even when a long
        // address wraps.
        Text(
            text = service.address,
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark100,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )

        VerticalSpacer02()

        // This text takes only its own width, so the column's CenterHorizontally alignment centers
        // it.
        Text(
            text = service.shortName,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}
