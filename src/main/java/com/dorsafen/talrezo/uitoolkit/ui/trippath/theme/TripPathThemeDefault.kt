/*
 * Builds the stock TripPathTheme from TalreZoTheme colors, typography and icons, and exposes it as
 * an extension property on the companion. The JvmName annotation makes the generated JVM class for
 * this file's top-level members TripPathThemeKt rather than a name taken from this file's name.
 */
@file:JvmName("TripPathThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.trippath.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodySRegular
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumXXS
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

/**
 * This reads TalreZoTheme, so it is only usable during composition, and every read builds a new
 * TripPathTheme.
 */
@get:Composable
public val TripPathTheme.Companion.default: TripPathTheme
    get() {
        // The two points share one primary400 icon tint, label and helper colors, and text styles,
        // and each caps the label at one line ending in an ellipsis, so a long address such as the
        // sample's is cut instead of wrapping. They differ in the marker: the start point takes a
        // 6 dp size, while the destination takes the size-16 pin-map vector. The divider reuses
        // primary400.
        return TripPathTheme(
            startPoint = TripRouteStartingPoint(
                iconSize = 6.dp,
                iconColor = TalreZoTheme.colorScheme.primary400,
                labelColor = TalreZoTheme.colorScheme.secondaryDark400,
                labelStyle = TalreZoTheme.typography.bodySRegular,
                helperTextColor = TalreZoTheme.colorScheme.secondaryDark100,
                helperTextStyle = TalreZoTheme.typography.componentLabelMediumXXS,
                labelMaxLines = 1,
                labelOverflow = TextOverflow.Ellipsis,
            ),
            destinationPoint = TripRouteDestinationPoint(
                icon = TalreZoTheme.icons.pinMap.size16,
                iconColor = TalreZoTheme.colorScheme.primary400,
                labelColor = TalreZoTheme.colorScheme.secondaryDark400,
                labelStyle = TalreZoTheme.typography.bodySRegular,
                helperTextColor = TalreZoTheme.colorScheme.secondaryDark100,
                helperTextStyle = TalreZoTheme.typography.componentLabelMediumXXS,
                labelMaxLines = 1,
                labelOverflow = TextOverflow.Ellipsis,
            ),
            dividerColor = TalreZoTheme.colorScheme.primary400
        )
    }
