/*
 * Exposes the theme colors and text styles as get-prefixed functions, so callers can write getX()
 * on ColorScheme or Typography in place of the extension property. Each body names its property
 * directly, so renaming a property in the theme means changing the matching getter here too.
 * Because they are @Composable, they can only be called from composable code.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Getter-named forms of the ColorScheme and Typography extension properties, as the screens call
 * them (`TalreZoTheme.colorScheme.getSecondaryDark100()`). Each returns its property unchanged.
 */
@Composable
fun ColorScheme.getCameraBackgroundColor(): Color = cameraBackgroundColor

/**
 * The camera colors come as background, border and placeholder getters, one property each.
 */
@Composable
fun ColorScheme.getCameraBorderColor(): Color = cameraBorderColor

@Composable
fun ColorScheme.getCameraPlaceholderColor(): Color = cameraPlaceholderColor

/**
 * The content colors are named by hue and then shade number, as in Green 100, 200 and 300.
 */
@Composable
fun ColorScheme.getContentGray200Color(): Color = contentGray200Color

@Composable
fun ColorScheme.getContentGreen100Color(): Color = contentGreen100Color

@Composable
fun ColorScheme.getContentGreen200Color(): Color = contentGreen200Color

@Composable
fun ColorScheme.getContentGreen300Color(): Color = contentGreen300Color

@Composable
fun ColorScheme.getContentRed200Color(): Color = contentRed200Color

@Composable
fun ColorScheme.getContentRed300Color(): Color = contentRed300Color

@Composable
fun ColorScheme.getContentYellow200Color(): Color = contentYellow200Color

@Composable
fun ColorScheme.getError400Color(): Color = error400Color

/**
 * The gradient colors are read one at a time; a caller that needs a gradient fetches the initial
 * and final colors itself.
 */
@Composable
fun ColorScheme.getGreenLightGradientFinalColor(): Color = greenLightGradientFinalColor

@Composable
fun ColorScheme.getGreenLightGradientInitialColor(): Color = greenLightGradientInitialColor

/**
 * The primary shades go from 100 to 600. Each number names its own property, and nothing is
 * computed from it.
 */
@Composable
fun ColorScheme.getPrimary100(): Color = primary100

@Composable
fun ColorScheme.getPrimary200(): Color = primary200

@Composable
fun ColorScheme.getPrimary300(): Color = primary300

@Composable
fun ColorScheme.getPrimary400(): Color = primary400

@Composable
fun ColorScheme.getPrimary500(): Color = primary500

@Composable
fun ColorScheme.getPrimary600(): Color = primary600

/**
 * Either form gives the same value: getSecondaryDark400() and the secondaryDark400 that
 * ParkingHistoryItem reads directly.
 */
@Composable
fun ColorScheme.getSecondaryDark100(): Color = secondaryDark100

@Composable
fun ColorScheme.getSecondaryDark200(): Color = secondaryDark200

@Composable
fun ColorScheme.getSecondaryDark300(): Color = secondaryDark300

@Composable
fun ColorScheme.getSecondaryDark400(): Color = secondaryDark400

@Composable
fun ColorScheme.getSecondaryDark500(): Color = secondaryDark500

@Composable
fun ColorScheme.getSecondaryLight100(): Color = secondaryLight100

@Composable
fun ColorScheme.getSecondaryLight200(): Color = secondaryLight200

@Composable
fun ColorScheme.getSecondaryLight300(): Color = secondaryLight300

@Composable
fun ColorScheme.getSecondaryLight500(): Color = secondaryLight500

/**
 * There is one service color per service area, each returned the same way.
 */
@Composable
fun ColorScheme.getServiceAutoServicesColor(): Color = serviceAutoServicesColor

@Composable
fun ColorScheme.getServiceColibriGreenColor(): Color = serviceColibriGreenColor

@Composable
fun ColorScheme.getServiceCooltraColor(): Color = serviceCooltraColor

@Composable
fun ColorScheme.getServiceEchargingDarkColor(): Color = serviceEchargingDarkColor

@Composable
fun ColorScheme.getServiceParksColor(): Color = serviceParksColor

@Composable
fun ColorScheme.getServiceTrafficDarkColor(): Color = serviceTrafficDarkColor

@Composable
fun ColorScheme.getServiceTransportColor(): Color = serviceTransportColor

/**
 * The Typography getters start here. They return a TextStyle instead of a Color but work the same
 * way.
 */
@Composable
fun Typography.getBodyXSRegular(): TextStyle = bodyXSRegular

@Composable
fun Typography.getComponentLabelMediumL(): TextStyle = componentLabelMediumL

@Composable
fun Typography.getComponentLabelMediumM(): TextStyle = componentLabelMediumM

@Composable
fun Typography.getComponentLabelMediumS(): TextStyle = componentLabelMediumS

@Composable
fun Typography.getComponentLabelRegularL(): TextStyle = componentLabelRegularL

@Composable
fun Typography.getComponentLabelRegularS(): TextStyle = componentLabelRegularS

/**
 * The component label styles run through sizes L, M, S, XS and XXS, each named in the property it
 * reads.
 */
@Composable
fun Typography.getComponentLabelRegularXS(): TextStyle = componentLabelRegularXS

@Composable
fun Typography.getComponentLabelRegularXXS(): TextStyle = componentLabelRegularXXS

/**
 * These return the same styles that ParkingHistoryItem and ProductHeaders use directly as
 * textRegularL and textRegularS.
 */
@Composable
fun Typography.getTextRegularL(): TextStyle = textRegularL

@Composable
fun Typography.getTextRegularS(): TextStyle = textRegularS

@Composable
fun Typography.getTextSemiBoldL(): TextStyle = textSemiBoldL

@Composable
fun Typography.getTextSemiBoldS(): TextStyle = textSemiBoldS

/**
 * A new theme token is reachable in getter form only once a matching function for it is added
 * here.
 */
@Composable
fun Typography.getTitleExtraSmall(): TextStyle = titleExtraSmall
