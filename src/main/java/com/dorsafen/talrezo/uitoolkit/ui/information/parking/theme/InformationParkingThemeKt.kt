/*
 * Supplies the stock InformationParkingTheme, taking colours, icon and label style from the
 * current TalreZoTheme and fixing sizes, elevation, corner radius and padding as constants.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.parking.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100

/**
 * Each read builds a new instance from whatever TalreZoTheme provides at that point. To make a
 * variant, call copy() on the result rather than editing this getter.
 */
val InformationParkingTheme.Companion.defaultStyle: InformationParkingTheme
    /**
     * The getter is composable because it reads TalreZoTheme values, so it works only inside a
     * composition.
     */
    @Composable
    get() = InformationParkingTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        containerMinWidth = 182.dp,
        containerMinHeight = 66.dp,
        icon = TalreZoTheme.icons.chevronUp.size24,
        iconTint = TalreZoTheme.colorScheme.secondaryDark100,
        labelStyle = TalreZoTheme.typography.componentLabelRegularS,
        labelColor = TalreZoTheme.colorScheme.secondaryDark100,
        elevation = 0.dp,
        cornerRadius = 16.dp,
        containerPaddingValues = PaddingValues(
            start = 12.dp,
            top = 32.dp,
            end = 12.dp,
            bottom = 32.dp
        )
    )
