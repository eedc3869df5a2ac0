/*
 * Builds themed gradient backgrounds as composable Modifier extensions, one per screen style or
 * service banner. Each reads its colors from TalreZoTheme.colorScheme during composition and
 * passes them with an angle to backgroundGradient. It then appends the caller's own modifier chain
 * after that result with then. Most use an initial-to-final or light-to-dark color pair at a fixed
 * 45 degrees. darkBackground passes a five-entry color list at 90 degrees, and
 * smartDriveBannerBackground lets the caller override the angle.
 */
package com.dorsafen.talrezo.multiservices.presentation.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.extension.backgroundGradient
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.grayDarkGradientFinalColor
import com.dorsafen.talrezo.uitoolkit.theme.grayDarkGradientInitialColor
import com.dorsafen.talrezo.uitoolkit.theme.greenDarkGradientFinalColor
import com.dorsafen.talrezo.uitoolkit.theme.greenDarkGradientInitialColor
import com.dorsafen.talrezo.uitoolkit.theme.greenLightGradientFinalColor
import com.dorsafen.talrezo.uitoolkit.theme.greenLightGradientInitialColor
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.serviceCooltraColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingLightColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceFriendlyStatement
import com.dorsafen.talrezo.uitoolkit.theme.serviceInfoColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceSmartDriveDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceSmartDriveLightColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceTrafficDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceTrafficLightColor

/**
 * Angle shared by every two-color banner gradient here, and the fallback when
 * smartDriveBannerBackground receives a null angle.
 */
private const val BACKGROUND_ANGLE = 45f
/**
 * Used only by darkBackground.
 */
private const val BACKGROUND_ANGLE_90 = 90f

@Composable
fun Modifier.darkBackground() =
    backgroundGradient(
        colors = listOf(
            TalreZoTheme.colorScheme.secondaryDark500,
            TalreZoTheme.colorScheme.secondaryDark500,
            TalreZoTheme.colorScheme.secondaryDark500,
            TalreZoTheme.colorScheme.secondaryDark500,
            Color.Unspecified
        ),
        angle = BACKGROUND_ANGLE_90
    ).then(this)

/**
 * Same shape as the other two-color variants below: the initial color first, the final color
 * second, at 45 degrees.
 */
@Composable
fun Modifier.greenDarkBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.greenDarkGradientInitialColor,
        TalreZoTheme.colorScheme.greenDarkGradientFinalColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

@Composable
fun Modifier.greenLightBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.greenLightGradientInitialColor,
        TalreZoTheme.colorScheme.greenLightGradientFinalColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

@Composable
fun Modifier.eChargingBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceEchargingLightColor,
        TalreZoTheme.colorScheme.serviceEchargingDarkColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

/**
 * The parking, cooltra and friendly statement banners all start from serviceInfoColor and differ
 * only in their second color.
 */
@Composable
fun Modifier.parkingBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceInfoColor,
        TalreZoTheme.colorScheme.serviceParksColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

@Composable
fun Modifier.cooltraBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceInfoColor,
        TalreZoTheme.colorScheme.serviceCooltraColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

@Composable
fun Modifier.friendlyStatementBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceInfoColor,
        TalreZoTheme.colorScheme.serviceFriendlyStatement,
        angle = BACKGROUND_ANGLE
    ).then(this)

@Composable
fun Modifier.trafficBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceTrafficLightColor,
        TalreZoTheme.colorScheme.serviceTrafficDarkColor,
        angle = BACKGROUND_ANGLE
    ).then(this)

/**
 * A null angle falls back to 45f, so smartDriveBannerBackground() draws at 45f, while
 * smartDriveBannerBackground(90f) passes 90f straight through.
 */
@Composable
fun Modifier.smartDriveBannerBackground(angle: Float? = null) =
    backgroundGradient(
        TalreZoTheme.colorScheme.serviceSmartDriveLightColor,
        TalreZoTheme.colorScheme.serviceSmartDriveDarkColor,
        angle = angle ?: BACKGROUND_ANGLE
    ).then(this)

/**
 * Reuses the gray dark gradient pair rather than a service-specific color.
 */
@Composable
fun Modifier.preventionBannerBackground() =
    backgroundGradient(
        TalreZoTheme.colorScheme.grayDarkGradientInitialColor,
        TalreZoTheme.colorScheme.grayDarkGradientFinalColor,
        angle = BACKGROUND_ANGLE
    ).then(this)
