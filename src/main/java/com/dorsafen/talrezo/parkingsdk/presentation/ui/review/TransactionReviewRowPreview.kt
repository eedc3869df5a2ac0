/*
 * Builds a full-width row with two sample information items, a duration with a clock icon and a
 * total with a euro icon. Both use the small item theme with the value recoloured. The parking
 * transaction details preview in this package passes this lambda as its durationAndCostContent.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS

/** Duration and total row filled with sample data. */
internal val transactionReviewRowPreview: @Composable () -> Unit = {
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Companion.Top
    ) {
        // Both items have a weight of 1f, so each takes half the row width. Without the weights,
        // SpaceEvenly would only spread the space left over after each item's natural size.
        InformationItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.duration_label),
            value = "01:00:00",
            icon = TalreZoTheme.icons.clock.size32,
            theme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.secondaryDark100,
            )
        )
        // This copies the small item theme and changes only valueColor, so the total is styled the
        // same as the duration.
        InformationItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.total_label),
            value = "10,00 €",
            icon = TalreZoTheme.icons.euro.size32,
            theme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.secondaryDark100,
            )
        )
    }
}
