/*
 * Defines four PinButtonTheme presets as composable extension properties on the companion, two for
 * parking pins and two for location pins. The base presets, parkingEnabled and locationNew, are
 * built from TalreZoTheme spacing, colors and typography. parkingDisabled and locationMarked call
 * their base and copy it with a few fields changed. Any edit to a base preset therefore carries
 * into its variant unless the variant overrides that field.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * This is the parking base. It has a fixed 82.dp button, a puck sized from spacing level 04 and a
 * 3.dp triangle radius. The outer layer runs from secondaryDark400 to secondaryDark100 around a
 * primary200 inner layer. It is clickable and has no ripple.
 */
val PinButtonTheme.Companion.parkingEnabled: PinButtonTheme
    /**
     * The getter is composable because it reads TalreZoTheme, so presets resolve only inside
     * composition and build a new instance on every read.
     */
    @Composable
    get() = PinButtonTheme(
        buttonSize = 82.dp,
        puckSize = TalreZoTheme.spacingDimensions.spacingLevel04,
        triangleRadius = 3.dp,
        outerLayerPrimaryColor = TalreZoTheme.colorScheme.secondaryDark400,
        outerLayerSecondaryColor = TalreZoTheme.colorScheme.secondaryDark100,
        innerLayerColor = TalreZoTheme.colorScheme.primary200,
        iconColor = TalreZoTheme.colorScheme.secondaryDark500,
        labelStyle = TalreZoTheme.typography.componentLabelRegularXS,
        labelColor = TalreZoTheme.colorScheme.secondaryDark500,
        loaderSize = LoaderSize.SIZE_32,
        isClickable = true,
        showRipple = false
    )

/**
 * This keeps parkingEnabled's sizes, label style, loader size and ripple flag. It sets both outer
 * colors to secondaryDark100, so the outer layer loses its two-tone contrast. The inner layer,
 * icon and label switch to light secondary tones, and isClickable is cleared.
 */
val PinButtonTheme.Companion.parkingDisabled: PinButtonTheme
    @Composable
    get() = parkingEnabled.copy(
        outerLayerPrimaryColor = TalreZoTheme.colorScheme.secondaryDark100,
        outerLayerSecondaryColor = TalreZoTheme.colorScheme.secondaryDark100,
        innerLayerColor = TalreZoTheme.colorScheme.secondaryLight200,
        iconColor = TalreZoTheme.colorScheme.secondaryLight500,
        labelColor = TalreZoTheme.colorScheme.secondaryLight500,
        isClickable = false
    )

/**
 * This is the location base. Button and puck sizes come from spacing levels 11 and 03 rather than
 * fixed dp, and the triangle radius is 2.dp instead of parking's 3.dp. All three layers share
 * primary400, and the icon and label use the background color to contrast against it.
 */
val PinButtonTheme.Companion.locationNew: PinButtonTheme
    @Composable
    get() = PinButtonTheme(
        buttonSize = TalreZoTheme.spacingDimensions.spacingLevel11,
        puckSize = TalreZoTheme.spacingDimensions.spacingLevel03,
        triangleRadius = 2.dp,
        outerLayerPrimaryColor = TalreZoTheme.colorScheme.primary400,
        outerLayerSecondaryColor = TalreZoTheme.colorScheme.primary400,
        innerLayerColor = TalreZoTheme.colorScheme.primary400,
        iconColor = TalreZoTheme.colorScheme.background,
        labelStyle = TalreZoTheme.typography.componentLabelRegularXS,
        labelColor = TalreZoTheme.colorScheme.background,
        loaderSize = LoaderSize.SIZE_32,
        isClickable = true,
        showRipple = false
    )

/**
 * This turns all three layers of locationNew to contentRed200Color. iconColor is set to background
 * again, which is the value locationNew already gives, so it only matters if locationNew's icon
 * color changes.
 */
val PinButtonTheme.Companion.locationMarked: PinButtonTheme
    @Composable
    get() = locationNew.copy(
        outerLayerPrimaryColor = TalreZoTheme.colorScheme.contentRed200Color,
        outerLayerSecondaryColor = TalreZoTheme.colorScheme.contentRed200Color,
        innerLayerColor = TalreZoTheme.colorScheme.contentRed200Color,
        iconColor = TalreZoTheme.colorScheme.background,
    )
