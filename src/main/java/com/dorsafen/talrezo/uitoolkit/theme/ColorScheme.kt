/*
 * Defines the app's palette as private colour constants and exposes them as composable extension
 * properties on Material 3's ColorScheme. Most getters pass a light and a dark constant to
 * themeColor. themeColor picks one of the two by calling TalreZoTheme.isSystemInDarkTheme(), so
 * the result depends on that call and not on which ColorScheme instance the getter is read on.
 * Some getters pass one colour twice and stay the same in both themes, the camera getters return
 * literals directly, and alertColor and onAlertColor forward the receiver's own error roles.
 * LightColorScheme and DarkColorScheme are the Material schemes built from the green and gray
 * ramps.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Green ramp read by the primary getters and by both Material schemes. Green200 is at once
 * primary200, the dark-theme value of primary600 and the Material primary of both schemes, so
 * editing it moves all three.
 */
private val Green600 = Color(0xFF008917)
private val Green500 = Color(0xFF009B3A)
private val Green400 = Color(0xFF33CE5A)
private val Green300 = Color(0xFF4DE26B)
private val Green200 = Color(0xFF66F27D)
private val Green100 = Color(0xFF99F6A8)

/**
 * These light grays supply only the light-theme value of the secondaryLight getters. The
 * dark-theme values of those getters are inline literals, so editing this ramp leaves dark theme
 * unchanged.
 */
private val GrayLight500 = Color(0xFFCFCFCF)
private val GrayLight400 = Color(0xFFDBDBDB)
private val GrayLight300 = Color(0xFFE6E6E6)
private val GrayLight200 = Color(0xFFEFEFEF)
private val GrayLight100 = Color(0xFFF8F8F8)

/**
 * GrayDark500 also serves as onPrimary in both Material schemes, so a change here reaches Material
 * components as well as secondaryDark500.
 */
private val GrayDark500 = Color(0xFF1E1E1E)
private val GrayDark400 = Color(0xFF323232)
private val GrayDark300 = Color(0xFF494949)
private val GrayDark200 = Color(0xFF5F5F5F)
private val GrayDark100 = Color(0xFF767676)

/**
 * The content palettes come in Light/Dark pairs per hue, each with a 300, 200 and 100 step. Each
 * content getter passes the Light constant first and the Dark constant of the same step second,
 * and that order must hold for the pair to switch correctly.
 */
private val ContentLightGreen300 = Color(0xFF007521)
private val ContentLightGreen200 = Color(0xFF52D577)
private val ContentLightGreen100 = Color(0xFFE5F7E9)

private val ContentDarkGreen300 = Color(0xFF008E28)
private val ContentDarkGreen200 = Color(0xFF67DA87)
private val ContentDarkGreen100 = Color(0xFF0E2D15)

private val ContentLightBlue300 = Color(0xFF0051A9)
private val ContentLightBlue200 = Color(0xFF4FA3FF)
private val ContentLightBlue100 = Color(0xFFE7F2FF)

private val ContentDarkBlue300 = Color(0xFF005EC2)
private val ContentDarkBlue200 = Color(0xFF68B1FF)
private val ContentDarkBlue100 = Color(0xFF191919)

private val ContentLightYellow300 = Color(0xFF9C6701)
private val ContentLightYellow200 = Color(0xFFFFC046)
private val ContentLightYellow100 = Color(0xFFFFF4DE)

private val ContentDarkYellow300 = Color(0xFFB57601)
private val ContentDarkYellow200 = Color(0xFFFFCA60)
private val ContentDarkYellow100 = Color(0xFF3A2700)

private val ContentLightRed300 = Color(0xFFC81A02)
private val ContentLightRed200 = Color(0xFFFF7A68)
private val ContentLightRed100 = Color(0xFFFFF0EE)

private val ContentDarkRed300 = Color(0xFFE11C02)
private val ContentDarkRed200 = Color(0xFFFF7A68)
private val ContentDarkRed100 = Color(0xFF151515)

private val ContentLightGray300 = Color(0xFF2D2F32)
private val ContentLightGray200 = Color(0xFFC7CBD0)
private val ContentLightGray100 = Color(0xFFE9EFF2)

private val ContentDarkGray300 = Color(0xFFCDCFD2)
private val ContentDarkGray200 = Color(0xFFC7CBD0)
private val ContentDarkGray100 = Color(0xFF161F26)

/**
 * Semantic ramps in six steps from 600 to 100, again split into Light and Dark constants that the
 * information, success, error and warning getters pair by step.
 */
private val InformationLight600 = Color(0xFF174291)
private val InformationLight500 = Color(0xFF1D53B7)
private val InformationLight400 = Color(0xFF276EF1)
private val InformationLight300 = Color(0xFF5A90F4)
private val InformationLight200 = Color(0xFF9FBFF8)
private val InformationLight100 = Color(0xFFD4E2FC)

private val InformationDark600 = Color(0xFF1A4CA7)
private val InformationDark500 = Color(0xFF205DCD)
private val InformationDark400 = Color(0xFF3F7EF3)
private val InformationDark300 = Color(0xFF72A0F6)
private val InformationDark200 = Color(0xFF9FC0F8)
private val InformationDark100 = Color(0xFF051A43)

private val SuccessLight600 = Color(0xFF156A36)
private val SuccessLight500 = Color(0xFF09863D)
private val SuccessLight400 = Color(0xFF21A453)
private val SuccessLight300 = Color(0xFF43BF75)
private val SuccessLight200 = Color(0xFF9EE2B8)
private val SuccessLight100 = Color(0xFFCFF3DD)

private val SuccessDark600 = Color(0xFF197F40)
private val SuccessDark500 = Color(0xFF0B9E48)
private val SuccessDark400 = Color(0xFF25B95E)
private val SuccessDark300 = Color(0xFF56C583)
private val SuccessDark200 = Color(0xFF9EE2B8)
private val SuccessDark100 = Color(0xFF114425)

private val ErrorLight600 = Color(0xFF7F281E)
private val ErrorLight500 = Color(0xFFA13226)
private val ErrorLight400 = Color(0xFFD44333)
private val ErrorLight300 = Color(0xFFDE7063)
private val ErrorLight200 = Color(0xFFECACA5)
private val ErrorLight100 = Color(0xFFF6D9D6)

private val ErrorDark600 = Color(0xFF942E23)
private val ErrorDark500 = Color(0xFFB6392B)
private val ErrorDark400 = Color(0xFFD85648)
private val ErrorDark300 = Color(0xFFE28378)
private val ErrorDark200 = Color(0xFFECACA5)
private val ErrorDark100 = Color(0xFF3E120E)

private val WarningLight600 = Color(0xFF916821)
private val WarningLight500 = Color(0xFFC19132)
private val WarningLight400 = Color(0xFFFFC043)
private val WarningLight300 = Color(0xFFFFCF70)
private val WarningLight200 = Color(0xFFFFE3AC)
private val WarningLight100 = Color(0xFFFFF2D9)

private val WarningDark600 = Color(0xFFA67726)
private val WarningDark500 = Color(0xFFCD9E3F)
private val WarningDark400 = Color(0xFFFFC95D)
private val WarningDark300 = Color(0xFFFFCF70)
private val WarningDark200 = Color(0xFF6C4800)
private val WarningDark100 = Color(0xFF3F2900)

/**
 * Each service colour has one value that its getter passes as both arguments, so it looks the same
 * in both themes. ServiceParks and ServiceFriendlyStatement hold equal values but are separate
 * vals, so editing one does not change the other.
 */
private val ServiceParks = Color(0xFF0F82FF)
private val ServiceFriendlyStatement = Color(0xFF0F82FF)
private val ServiceInfo = Color(0xFF4ABDFF)
private val ServiceAutoServices = Color(0xFF20BBF6)
private val ServiceCooltra = Color(0xFF008AFF)
private val ServiceMobility = Color(0xFF5D3FFF)
private val ServiceTransport = Color(0xFFFF8830)
private val ServiceTrafficDark = Color(0xFFFFB830)
private val ServiceTrafficLight = Color(0xFFFFC149)
private val ServiceEchargingDark = Color(0xFF10885B)
private val ServiceEchargingLight = Color(0xFF11B476)
private val ServiceColibriGreen = Color(0xFF005555)
private val ServiceColibriPinkDark = Color(0xFFB62454)
private val ServiceColibriPinkLight = Color(0xFFF7BDBE)
private val ServiceSmartDriveLight = Color(0xFF50C0AD)
private val ServiceSmartDriveDark = Color(0xFF21B86E)
private val ServiceOthers = Color(0xFF2DCCB4)
private val ServiceAndante = Color(0xFF13377E)

/**
 * Gradient endpoints that are not tied to theme. The green dark pair holds the same values as
 * Green400 and Green500 but is declared separately, so changing the ramp does not move the
 * gradient.
 */
private val GreenDarkGradientInitialColor = Color(0xFF33CE5A)
private val GreenDarkGradientFinalColor = Color(0xFF009B3A)
private val GreenLightGradientInitialColor = Color(0xFF44EF6B)
private val GreenLightGradientFinalColor = Color(0xFF89DC9C)
private val GrayDarkGradientInitialColor = Color(0xFF485062)
private val GrayDarkGradientFinalColor = Color(0xFF272B36)

/**
 * Orange backs notificationColor and StreetZoneRed backs streetZoneRedColor. The two are equal but
 * independent vals, so each getter can be recoloured alone.
 */
private val Orange = Color(0xFFFC735C)
private val StreetZoneRed = Color(0xFFFC735C)

@get:Composable
val ColorScheme.primary600: Color
    get() = themeColor(Green600, Green200)

/**
 * primary500 through primary100 pass the same colour twice, so they return one value in either
 * theme while still calling the dark-theme check inside themeColor.
 */
@get:Composable
val ColorScheme.primary500: Color
    get() = themeColor(Green500, Green500)

@get:Composable
val ColorScheme.primary400: Color
    get() = themeColor(Green400, Green400)

@get:Composable
val ColorScheme.primary300: Color
    get() = themeColor(Green300, Green300)

@get:Composable
val ColorScheme.primary200: Color
    get() = themeColor(Green200, Green200)

@get:Composable
val ColorScheme.primary100: Color
    get() = themeColor(Green100, Green100)

/**
 * In dark theme secondaryDark500 and 400 switch to inline light-gray literals, so "Dark" here
 * describes the light-theme value. secondaryDark300 to 100 return the same GrayDark constant in
 * both themes.
 */
@get:Composable
val ColorScheme.secondaryDark500: Color
    get() = themeColor(GrayDark500, Color(0xFFE1E1E1))

@get:Composable
val ColorScheme.secondaryDark400: Color
    get() = themeColor(GrayDark400, Color(0xFFCDCDCD))

@get:Composable
val ColorScheme.secondaryDark300: Color
    get() = themeColor(GrayDark300, GrayDark300)

@get:Composable
val ColorScheme.secondaryDark200: Color
    get() = themeColor(GrayDark200, GrayDark200)

@get:Composable
val ColorScheme.secondaryDark100: Color
    get() = themeColor(GrayDark100, GrayDark100)

/**
 * The secondaryLight getters take their light-theme value from the GrayLight ramp and switch to
 * inline dark literals in dark theme. For example, secondaryLight100 returns GrayLight100 in light
 * theme and the 0xFF141414 literal in dark.
 */
@get:Composable
val ColorScheme.secondaryLight500: Color
    get() = themeColor(GrayLight500, Color(0xFF3D3D3D))

@get:Composable
val ColorScheme.secondaryLight400: Color
    get() = themeColor(GrayLight400, Color(0xFF313131))

@get:Composable
val ColorScheme.secondaryLight300: Color
    get() = themeColor(GrayLight300, Color(0xFF262626))

@get:Composable
val ColorScheme.secondaryLight200: Color
    get() = themeColor(GrayLight200, Color(0xFF1D1D1D))

@get:Composable
val ColorScheme.secondaryLight100: Color
    get() = themeColor(GrayLight100, Color(0xFF141414))

/**
 * Worked case: with the dark-theme check reporting true, contentGreen300Color returns
 * ContentDarkGreen300; with it false, it returns ContentLightGreen300. Swapping the two arguments
 * would invert the result in both themes.
 */
@get:Composable
val ColorScheme.contentGreen300Color: Color
    get() = themeColor(ContentLightGreen300, ContentDarkGreen300)

@get:Composable
val ColorScheme.contentGreen200Color: Color
    get() = themeColor(ContentLightGreen200, ContentDarkGreen200)

@get:Composable
val ColorScheme.contentGreen100Color: Color
    get() = themeColor(ContentLightGreen100, ContentDarkGreen100)

@get:Composable
val ColorScheme.contentBlue300Color: Color
    get() = themeColor(ContentLightBlue300, ContentDarkBlue300)

@get:Composable
val ColorScheme.contentBlue200Color: Color
    get() = themeColor(ContentLightBlue200, ContentDarkBlue200)

@get:Composable
val ColorScheme.contentBlue100Color: Color
    get() = themeColor(ContentLightBlue100, ContentDarkBlue100)

@get:Composable
val ColorScheme.contentYellow300Color: Color
    get() = themeColor(ContentLightYellow300, ContentDarkYellow300)

@get:Composable
val ColorScheme.contentYellow200Color: Color
    get() = themeColor(ContentLightYellow200, ContentDarkYellow200)

@get:Composable
val ColorScheme.contentYellow100Color: Color
    get() = themeColor(ContentLightYellow100, ContentDarkYellow100)

@get:Composable
val ColorScheme.contentRed300Color: Color
    get() = themeColor(ContentLightRed300, ContentDarkRed300)

@get:Composable
val ColorScheme.contentRed200Color: Color
    get() = themeColor(ContentLightRed200, ContentDarkRed200)

@get:Composable
val ColorScheme.contentRed100Color: Color
    get() = themeColor(ContentLightRed100, ContentDarkRed100)

@get:Composable
val ColorScheme.contentGray300Color: Color
    get() = themeColor(ContentLightGray300, ContentDarkGray300)

@get:Composable
val ColorScheme.contentGray200Color: Color
    get() = themeColor(ContentLightGray200, ContentDarkGray200)

@get:Composable
val ColorScheme.contentGray100Color: Color
    get() = themeColor(ContentLightGray100, ContentDarkGray100)

/**
 * The information, success, error and warning getters each map one step to its Light and Dark
 * constants, in the same light-then-dark order as the content getters.
 */
@get:Composable
val ColorScheme.information600Color: Color
    get() = themeColor(InformationLight600, InformationDark600)

@get:Composable
val ColorScheme.information500Color: Color
    get() = themeColor(InformationLight500, InformationDark500)

@get:Composable
val ColorScheme.information400Color: Color
    get() = themeColor(InformationLight400, InformationDark400)

@get:Composable
val ColorScheme.information300Color: Color
    get() = themeColor(InformationLight300, InformationDark300)

@get:Composable
val ColorScheme.information200Color: Color
    get() = themeColor(InformationLight200, InformationDark200)

@get:Composable
val ColorScheme.information100Color: Color
    get() = themeColor(InformationLight100, InformationDark100)

@get:Composable
val ColorScheme.success600Color: Color
    get() = themeColor(SuccessLight600, SuccessDark600)

@get:Composable
val ColorScheme.success500Color: Color
    get() = themeColor(SuccessLight500, SuccessDark500)

@get:Composable
val ColorScheme.success400Color: Color
    get() = themeColor(SuccessLight400, SuccessDark400)

@get:Composable
val ColorScheme.success300Color: Color
    get() = themeColor(SuccessLight300, SuccessDark300)

@get:Composable
val ColorScheme.success200Color: Color
    get() = themeColor(SuccessLight200, SuccessDark200)

@get:Composable
val ColorScheme.success100Color: Color
    get() = themeColor(SuccessLight100, SuccessDark100)

@get:Composable
val ColorScheme.error600Color: Color
    get() = themeColor(ErrorLight600, ErrorDark600)

@get:Composable
val ColorScheme.error500Color: Color
    get() = themeColor(ErrorLight500, ErrorDark500)

@get:Composable
val ColorScheme.error400Color: Color
    get() = themeColor(ErrorLight400, ErrorDark400)

@get:Composable
val ColorScheme.error300Color: Color
    get() = themeColor(ErrorLight300, ErrorDark300)

@get:Composable
val ColorScheme.error200Color: Color
    get() = themeColor(ErrorLight200, ErrorDark200)

@get:Composable
val ColorScheme.error100Color: Color
    get() = themeColor(ErrorLight100, ErrorDark100)

@get:Composable
val ColorScheme.warning600Color: Color
    get() = themeColor(WarningLight600, WarningDark600)

@get:Composable
val ColorScheme.warning500Color: Color
    get() = themeColor(WarningLight500, WarningDark500)

@get:Composable
val ColorScheme.warning400Color: Color
    get() = themeColor(WarningLight400, WarningDark400)

@get:Composable
val ColorScheme.warning300Color: Color
    get() = themeColor(WarningLight300, WarningDark300)

@get:Composable
val ColorScheme.warning200Color: Color
    get() = themeColor(WarningLight200, WarningDark200)

@get:Composable
val ColorScheme.warning100Color: Color
    get() = themeColor(WarningLight100, WarningDark100)



/**
 * The service getters pass one constant twice, so the value is fixed across themes. Routing them
 * through themeColor keeps them composable like the other getters.
 */
@get:Composable
val ColorScheme.serviceParksColor: Color
    get() = themeColor(ServiceParks, ServiceParks)

@get:Composable
val ColorScheme.serviceFriendlyStatement: Color
    get() = themeColor(ServiceFriendlyStatement, ServiceFriendlyStatement)

@get:Composable
val ColorScheme.serviceInfoColor: Color
    get() = themeColor(ServiceInfo, ServiceInfo)

@get:Composable
val ColorScheme.serviceAutoServicesColor: Color
    get() = themeColor(ServiceAutoServices, ServiceAutoServices)

@get:Composable
val ColorScheme.serviceCooltraColor: Color
    get() = themeColor(ServiceCooltra, ServiceCooltra)

@get:Composable
val ColorScheme.serviceMobilityColor: Color
    get() = themeColor(ServiceMobility, ServiceMobility)

@get:Composable
val ColorScheme.serviceTransportColor: Color
    get() = themeColor(ServiceTransport, ServiceTransport)

@get:Composable
val ColorScheme.serviceTrafficDarkColor: Color
    get() = themeColor(ServiceTrafficDark, ServiceTrafficDark)

@get:Composable
val ColorScheme.serviceTrafficLightColor: Color
    get() = themeColor(ServiceTrafficLight, ServiceTrafficLight)

@get:Composable
val ColorScheme.serviceEchargingDarkColor: Color
    get() = themeColor(ServiceEchargingDark, ServiceEchargingDark)

@get:Composable
val ColorScheme.serviceEchargingLightColor: Color
    get() = themeColor(ServiceEchargingLight, ServiceEchargingLight)

@get:Composable
val ColorScheme.serviceColibriGreenColor: Color
    get() = themeColor(ServiceColibriGreen, ServiceColibriGreen)

@get:Composable
val ColorScheme.serviceColibriPinkDarkColor: Color
    get() = themeColor(ServiceColibriPinkDark, ServiceColibriPinkDark)

@get:Composable
val ColorScheme.serviceColibriPinkLightColor: Color
    get() = themeColor(ServiceColibriPinkLight, ServiceColibriPinkLight)

@get:Composable
val ColorScheme.serviceSmartDriveLightColor: Color
    get() = themeColor(ServiceSmartDriveLight, ServiceSmartDriveLight)

@get:Composable
val ColorScheme.serviceSmartDriveDarkColor: Color
    get() = themeColor(ServiceSmartDriveDark, ServiceSmartDriveDark)

@get:Composable
val ColorScheme.serviceOthersColor: Color
    get() = themeColor(ServiceOthers, ServiceOthers)

@get:Composable
val ColorScheme.serviceAndanteColor: Color
    get() = themeColor(ServiceAndante, ServiceAndante)

/**
 * The gradient getters also return one colour per name in both themes. Which pair is used, green
 * dark, green light or gray dark, is chosen by the caller through the getter it reads, not by
 * themeColor.
 */
@get:Composable
val ColorScheme.greenDarkGradientInitialColor: Color
    get() = themeColor(GreenDarkGradientInitialColor, GreenDarkGradientInitialColor)

@get:Composable
val ColorScheme.greenDarkGradientFinalColor: Color
    get() = themeColor(GreenDarkGradientFinalColor, GreenDarkGradientFinalColor)

@get:Composable
val ColorScheme.greenLightGradientInitialColor: Color
    get() = themeColor(GreenLightGradientInitialColor, GreenLightGradientInitialColor)

@get:Composable
val ColorScheme.greenLightGradientFinalColor: Color
    get() = themeColor(GreenLightGradientFinalColor, GreenLightGradientFinalColor)

@get:Composable
val ColorScheme.grayDarkGradientInitialColor: Color
    get() = themeColor(GrayDarkGradientInitialColor, GrayDarkGradientInitialColor)

@get:Composable
val ColorScheme.grayDarkGradientFinalColor: Color
    get() = themeColor(GrayDarkGradientFinalColor, GrayDarkGradientFinalColor)

@get:Composable
val ColorScheme.streetZoneRedColor: Color
    get() = themeColor(StreetZoneRed, StreetZoneRed)

@get:Composable
val ColorScheme.notificationColor: Color
    get() = themeColor(Orange, Orange)

/**
 * onNotificationColor is Color.White in both themes, the same as notificationColor's fixed Orange,
 * so the pair does not change contrast between themes.
 */
@get:Composable
val ColorScheme.onNotificationColor: Color
    get() = themeColor(Color.White, Color.White)

/**
 * The three camera getters skip themeColor and build a new Color from a literal on each read. They
 * ignore the dark-theme check, so they look the same in both themes.
 */
@get:Composable
val ColorScheme.cameraBorderColor: Color
    get() = Color(0xffDAD9D9)

@get:Composable
val ColorScheme.cameraBackgroundColor: Color
    get() = Color(0xffE4E4E4)

@get:Composable
val ColorScheme.cameraPlaceholderColor: Color
    get() = Color(0xffC8C7CC)

/**
 * alertColor and onAlertColor read error and onError from the receiver itself. That makes them the
 * only getters here whose result depends on which ColorScheme they are called on. LightColorScheme
 * and DarkColorScheme do not set these roles, so the Material 3 builder defaults for light or dark
 * apply.
 */
@get:Composable
val ColorScheme.alertColor: Color
    get() = error

@get:Composable
val ColorScheme.onAlertColor: Color
    get() = onError

/** Picks [darkColor] when the app is in dark theme, [lightColor] otherwise. */
@Composable
fun ColorScheme.themeColor(
    lightColor: Color,
    darkColor: Color
) = if (TalreZoTheme.isSystemInDarkTheme()) {
    // The ColorScheme receiver is never read here. The branch follows only
    // TalreZoTheme.isSystemInDarkTheme(), so passing LightColorScheme while that call reports
    // dark still yields darkColor.
    darkColor
} else {
    lightColor
}

/**
 * LightColorScheme and DarkColorScheme get the same five arguments; they differ only in the
 * defaults lightColorScheme and darkColorScheme supply for roles left unset. A change to primary,
 * onPrimary, secondary, tertiary or surfaceTint must therefore be made in both to keep the schemes
 * aligned.
 */
val LightColorScheme = lightColorScheme(
    primary = Green200,
    onPrimary = GrayDark500,
    secondary = Green400,
    tertiary = Green600,
    surfaceTint = Color.White
)

/**
 * Built by darkColorScheme from the same green and gray constants as LightColorScheme, so its
 * unset roles such as error and background come from Material's dark defaults.
 */
val DarkColorScheme = darkColorScheme(
    primary = Green200,
    onPrimary = GrayDark500,
    secondary = Green400,
    tertiary = Green600,
    surfaceTint = Color.White
)
