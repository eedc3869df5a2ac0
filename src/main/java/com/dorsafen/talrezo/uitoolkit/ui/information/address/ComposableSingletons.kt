/*
 * Shows the InformationAddress composable in a vertical column with dividers between entries,
 * covering each pairing of text theme (sizeM or sizeS) with and without a complement. The sizeM
 * entries keep their natural width and start alignment. The sizeS entries fill the width and are
 * centered. The function takes no parameters and keeps no state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeS

@Composable
internal fun InformationAddressPreview() {
    // With Top and Start, each child keeps its own width and sits at the left edge unless it asks
    // for more width.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InformationAddress(
            address = "Avenida Central, 12 - Vila Nova",
            complement = "Vila Nova, Avenida Central",
            theme = InformationAddressTheme.sizeM
        )

        HorizontalDivider()

        // Leaves out complement and relies on its default, so it can be compared with the entry
        // above.
        InformationAddress(
            address = "Avenida Central, 12 - Vila Nova",
            theme = InformationAddressTheme.sizeM
        )

        HorizontalDivider()

        HorizontalDivider()

        // fillMaxWidth makes this entry as wide as the column, which leaves room for the centered
        // arrangement and alignment to move the content; without it the entry would only wrap its
        // content.
        InformationAddress(
            modifier = Modifier.fillMaxWidth(),
            address = "Avenida Central, 12 - Vila Nova",
            complement = "Vila Nova, Avenida Central",
            horizontalAlignment = Alignment.CenterHorizontally,
            horizontalArrangement = Arrangement.Center,
            theme = InformationAddressTheme.sizeS
        )

        HorizontalDivider()

        InformationAddress(
            modifier = Modifier.fillMaxWidth(),
            address = "Avenida Central, 12 - Vila Nova",
            horizontalAlignment = Alignment.CenterHorizontally,
            horizontalArrangement = Arrangement.Center,
            theme = InformationAddressTheme.sizeS
        )
    }
}
