/*
 * Shows a station's name as a small title, using the toolkit theme's secondary dark colour and
 * extra-small title style.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

internal class TitleText(
    private val name: String?
) {
    @Composable
    operator fun invoke() {
        Text(
            text = name.orEmpty(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )
    }
}
