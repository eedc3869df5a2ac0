/*
 * Lays out a parking session's validity as two equal columns side by side: the start on the left
 * and the valid-until end on the right. Each column is an InformationItem that shows its time as
 * the main value and its date as the additional value, plus an optional description label. Both
 * columns use a copy of the small item theme with the additional-value colour set to
 * secondaryDark100, so the two dates are styled the same.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

@Composable
internal fun ValidityInformation(
    modifier: Modifier = Modifier,
    startTime: String,
    startDate: String,
    startDescription: String?,
    endTime: String,
    endDate: String,
    endDescription: String?
) {
    // Top alignment lines up both titles even when only one column carries a description and ends
    // up taller.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Both items take weight 1f, so they split the row width in half whatever the text length,
        // and SpaceEvenly is left no free space to spread.
        InformationItem(
            modifier = Modifier.weight(1f),
            title = stringResource(id = R.string.parking_start_label),
            value = startTime,
            additionalValue = startDate,
            labelValue = startDescription,
            theme = InformationItemTheme.sizeS.copy(
                additionalValueColor = TalreZoTheme.colorScheme.secondaryDark100
            )
        )
        // Mirrors the start item exactly except for the title and data, so a style change must be
        // made in both places.
        InformationItem(
            modifier = Modifier.weight(1f),
            title = stringResource(id = R.string.parking_valid_until_label),
            value = endTime,
            additionalValue = endDate,
            labelValue = endDescription,
            theme = InformationItemTheme.sizeS.copy(
                additionalValueColor = TalreZoTheme.colorScheme.secondaryDark100
            )
        )
    }

}
