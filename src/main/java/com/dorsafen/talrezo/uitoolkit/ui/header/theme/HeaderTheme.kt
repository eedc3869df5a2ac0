package com.dorsafen.talrezo.uitoolkit.ui.header.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.error400Color
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.serviceCooltraColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceTransportColor
import com.dorsafen.talrezo.uitoolkit.ui.header.DefaultHeaderStyles

/**
 * iconBackgroundColor is the only defaulted field and sits mid-list, so callers relying on it must
 * pass later arguments by name.
 */
data class HeaderTheme(
    val iconSize: ImageVector,
    val iconTintColor: Color,
    val iconBackgroundShape: Shape,

    val iconBackgroundColor : Color = Color.Unspecified,

    val iconBorderColor: Color,

    val iconBorderWidth: Dp,

    val verticalSpacing: Dp,
    val textStyle: TextStyle,

    val textColor: Color
) {
    /**
     * Empty companion lets extension properties be declared as HeaderTheme.name.
     */
    companion object
}

/**
 * Provides the text style for S-sized header components.
 *
 * This property retrieves the `titleSmall` typography style from the `TalreZoTheme`,
 * applies a center alignment, and returns the modified `TextStyle` object.
 *
 * It is intended for use with small-sized header text components to maintain consistent
 * styling within the UI theme.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A [TextStyle] with `titleSmall` typography and center-aligned text.
 */
@get:Composable
private val HeaderTheme.Companion.headerTextStyleS: TextStyle
    get() = TalreZoTheme.typography.titleSmall.copy(
        textAlign = TextAlign.Center
    )

/**
 * Retrieves the vertical spacing value specific to small (S) header components.
 *
 * The vertical spacing value (`spacingLevel02`) is derived from the `spacingDimensions`
 * defined in the `TalreZoTheme` theme configuration.
 *
 * This property is intended for use with small header components to provide appropriate
 * vertical spacing that aligns with the design system's theme.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return The vertical spacing as a [Dp] value.
 */
@get:Composable
private val HeaderTheme.Companion.verticalSpaceS: Dp
    get() = TalreZoTheme.spacingDimensions.spacingLevel02

/**
 * Provides the text style configuration for large-sized header components.
 *
 * This property overrides the typography settings for headers to center-align
 * the text content. The text style is derived from the `titleLarge` typography
 * of the `TalreZoTheme` typography definitions, maintaining consistency with
 * the application's theme design.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A [TextStyle] with properties based on the `titleLarge` theme configuration and center alignment.
 */
@get:Composable
private val HeaderTheme.Companion.headerTextStyleL: TextStyle
    get() = TalreZoTheme.typography.titleLarge.copy(
        textAlign = TextAlign.Center
    )

/**
 * Retrieves the vertical spacing value specific to large (L) header components.
 *
 * The vertical spacing value (`spacingLevel03`) is derived from the `spacingDimensions`
 * defined in the `TalreZoTheme` theme configuration. This property is intended
 * for use with large header components, providing a consistent vertical spacing
 * aligned with the design system's theme.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return The vertical spacing as a [Dp] value.
 */
@get:Composable
private val HeaderTheme.Companion.verticalSpaceL: Dp
    get() = TalreZoTheme.spacingDimensions.spacingLevel03

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "VV Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, shape, color, spacing, and
 * text styling specific to a compact header component. The attributes are derived from
 * the current `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "VV Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.vvFilledS: HeaderTheme
    get() {
        // Filled small styles share one pattern. The icon is tinted with surfaceTint over a
        // coloured background, the border has Color.Unspecified with a width of 0.dp, and the text
        // uses secondaryDark500. Only the icon set and the background colour tell the services
        // apart, and showing a border would need both border fields changed together. Each read
        // builds a new instance from the current theme, so it can only be read from a composable
        // context.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.vvStores.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.primary500,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "VV Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the filled small (S) theme. The
 * large header style is intended for components that require a more prominent
 * visual presentation.
 *
 * The theme is derived from the `vvFilledS` configuration and applies larger
 * sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "VV Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.vvFilledL: HeaderTheme
    get() {
        // Reading vvFilledS inside this composable getter builds the small style first, then
        // replaces exactly three fields. The icon goes from size20 to size32, spacingLevel02
        // becomes spacingLevel03, and titleSmall becomes titleLarge, still centered. Tint, shape,
        // background, border and text colour always come from vvFilledS, so change them there.
        return vvFilledS.copy(
            iconSize = TalreZoTheme.icons.vvStores.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "VV Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, shape, color, spacing,
 * and text styling specific to a compact header component with an outlined border
 * appearance. The attributes are derived from the current `TalreZoTheme` and other
 * preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "VV Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.vvOutlinedS: HeaderTheme
    get() {
        // Outlined small styles reverse the filled pattern. The background is Color.Unspecified,
        // while the border and the icon tint both use onBackground with the shared
        // DefaultHeaderStyles.iconBorderDimension width. Every outlined style in this file keeps
        // tint and border colour equal.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.vvStores.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "VV Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the outlined small (S) theme. The
 * large header style is intended for components that require a more prominent
 * visual presentation with an outlined appearance.
 *
 * The theme is derived from the `vvOutlinedS` configuration and applies larger
 * sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "VV Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.vvOutlinedL: HeaderTheme
    get() {
        // The same three large overrides as the filled variants are applied here. Border width,
        // border colour and the missing background all stay as vvOutlinedS defines them.
        return vvOutlinedS.copy(
            iconSize = TalreZoTheme.icons.vvStores.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "eCharging Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, colors,
 * and text styling specific to a compact header component for eCharging services.
 * The attributes are derived from the current `TalreZoTheme` and other preset
 * style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components associated with eCharging services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "eCharging Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.echargingFilledS: HeaderTheme
    get() {
        // This differs from vvFilledS only in the eCharging icon set and the
        // serviceEchargingDarkColor background. Tint, border and text colour stay identical across
        // all filled styles.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.eCharging.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "eCharging Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the filled small (S) theme. The
 * large header style is intended for eCharging service components that require
 * a more prominent visual presentation.
 *
 * The theme is derived from the `echargingFilledS` configuration and applies larger
 * sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "eCharging Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.echargingFilledL: HeaderTheme
    get() {
        // This moves to the eCharging size32 icon, spacingLevel03 and titleLarge. The
        // serviceEchargingDarkColor background is inherited from echargingFilledS.
        return echargingFilledS.copy(
            iconSize = TalreZoTheme.icons.eCharging.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "eCharging Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, colors,
 * border properties, and text styling specific to a compact header component for
 * eCharging services with an outlined appearance. The attributes are derived from
 * the current `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components associated with eCharging services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "eCharging Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.echargingOutlinedS: HeaderTheme
    get() {
        // This matches vvOutlinedS except for the eCharging icon set. No service colour appears in
        // the outlined eCharging style, since the background is left unspecified.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.eCharging.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "eCharging Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the outlined small (S) theme. The
 * large header style is intended for eCharging service components that require
 * a more prominent visual presentation with an outlined appearance.
 *
 * The theme is derived from the `echargingOutlinedS` configuration and applies
 * larger sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "eCharging Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.echargingOutlinedL: HeaderTheme
    get() {
        // Only icon size, spacing and text style change here. Tint and border colour come from
        // echargingOutlinedS.
        return echargingOutlinedS.copy(
            iconSize = TalreZoTheme.icons.eCharging.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Parking Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, background
 * color, and text styling specific to a compact header component for parking services.
 * The attributes are derived from the current `TalreZoTheme` and other preset style
 * configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components associated with parking services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Parking Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.parkingFilledS: HeaderTheme
    get() {
        // This differs from vvFilledS only in the parking icon set and the serviceParksColor
        // background. It is also the base of passFilledS, and through parkingFilledL the base of
        // passFilledL, so colour or shape changes here reach both pass styles.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.parking.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.serviceParksColor,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Parking Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the filled small (S) theme. The
 * large header style is intended for parking service components that require
 * a more prominent visual presentation.
 *
 * The theme is derived from the `parkingFilledS` configuration and applies larger
 * sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Parking Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.parkingFilledL: HeaderTheme
    get() {
        // This is the base of passFilledL. The size32, spacingLevel03 and titleLarge overrides
        // here are what the large pass header shows, apart from its own ticket icon.
        return parkingFilledS.copy(
            iconSize = TalreZoTheme.icons.parking.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Pass Filled Small"
 * (S) headers.
 *
 * This theme customizes the icon size while extending the configuration from the
 * "Parking Filled Small" (S) theme. The icon size is adjusted to match the dimensions
 * specific to the small (S) style for pass components, which may represent tickets
 * or passes in a widget context.
 *
 * The theme is derived from the `parkingFilledS` configuration, ensuring consistency
 * in other properties such as background shape, colors, text style, and spacing.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Pass Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.passFilledS: HeaderTheme
    get() {
        // Only the icon differs from parkingFilledS. The pass header keeps the serviceParksColor
        // background and every other parking attribute, so changing parkingFilledS changes this
        // style too.
        return parkingFilledS.copy(iconSize = TalreZoTheme.icons.ticket.size20)
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Pass Filled
 * Large" (L) headers.
 *
 * This theme customizes the icon size to match the specific dimensions required for
 * large (L) pass components while extending the configuration from the "Parking
 * Filled Large" (L) theme. This ensures consistency in other properties such as
 * background shape, colors, text style, and spacing.
 *
 * The theme is derived from the `parkingFilledL` configuration and applies the
 * larger icon size specifically for the pass component.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Pass Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.passFilledL: HeaderTheme
    get() {
        // This builds on parkingFilledL, not on passFilledS. The large pass header therefore takes
        // its spacing, text style, colours and shape from the parking chain and only swaps in the
        // ticket icon. A change made to passFilledS alone never reaches it.
        return parkingFilledL.copy(iconSize = TalreZoTheme.icons.ticket.size32)
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Parking Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, border
 * properties, and text styling specific to a compact header component for parking
 * services with an outlined appearance. The attributes are derived from the current
 * `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components associated with parking services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Parking Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.parkingOutlinedS: HeaderTheme
    get() {
        // This is the base of passOutlinedS, and through parkingOutlinedL the base of
        // passOutlinedL. Border and background choices made here carry into both outlined pass
        // styles.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.parking.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Parking Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Parking Outlined Small" (S)
 * theme. The large header style is intended for parking service components that
 * require a more prominent visual presentation with an outlined appearance.
 *
 * The theme is derived from the `parkingOutlinedS` configuration and applies larger
 * sizes and spacings specific to the large (L) style.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Parking Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.parkingOutlinedL: HeaderTheme
    get() {
        // iconTintColor is set again to the same onBackground that parkingOutlinedS already
        // supplies. Because of this, this style and passOutlinedL keep that tint even if the tint
        // in parkingOutlinedS is later changed. The other three overrides match every other large
        // variant.
        return parkingOutlinedS.copy(
            iconSize = TalreZoTheme.icons.parking.size32,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Pass Outlined Small"
 * (S) headers.
 *
 * This theme customizes the icon size while extending the configuration from the
 * "Parking Outlined Small" (S) theme. The icon size is adjusted to match the specific
 * dimensions required for small pass components, ensuring a compact and consistent
 * appearance while maintaining other attributes such as border styling, text styling,
 * and background properties.
 *
 * The theme is derived from the `parkingOutlinedS` configuration and applies the
 * reduced icon size specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Pass Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.passOutlinedS: HeaderTheme
    get() {
        // Only the icon differs from parkingOutlinedS, so border, tint, spacing and text all
        // follow that style. Changing the outlined parking look changes the outlined pass look
        // with it.
        return parkingOutlinedS.copy(iconSize = TalreZoTheme.icons.ticket.size20)
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Pass Outlined
 * Large" (L) headers.
 *
 * This theme customizes the icon size to match the specific dimensions required
 * for large pass components while extending the configuration from the "Parking
 * Outlined Large" (L) theme. The other attributes, such as background shape, colors,
 * text styling, and spacing, remain consistent with the parent configuration.
 *
 * The theme is derived from the `parkingOutlinedL` configuration and specifically
 * adjusts the icon size for this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Pass Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.passOutlinedL: HeaderTheme
    get() {
        // This is built from parkingOutlinedL rather than passOutlinedS, so it also inherits the
        // tint set again in that getter. Edits made only to passOutlinedS do not reach it.
        return parkingOutlinedL.copy(iconSize = TalreZoTheme.icons.ticket.size32)
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Cooltra Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, background
 * color, and text styling specific to a compact header component for Cooltra services.
 * The attributes are derived from the current `TalreZoTheme` and other preset style
 * configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components associated with Cooltra services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Cooltra Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.cooltraFilledS: HeaderTheme
    get() {
        // This differs from vvFilledS only in the scooter icon set and the serviceCooltraColor
        // background.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.scooter.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.serviceCooltraColor,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Cooltra Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Cooltra Filled Small" (S)
 * theme. The large header style is intended for Cooltra service components that
 * require a more prominent visual presentation.
 *
 * The theme is derived from the `cooltraFilledS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Cooltra Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.cooltraFilledL: HeaderTheme
    get() {
        // The scooter size32 icon, spacingLevel03 and titleLarge replace the small values. The
        // serviceCooltraColor background is inherited from cooltraFilledS.
        return cooltraFilledS.copy(
            iconSize = TalreZoTheme.icons.scooter.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Cooltra Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, border
 * properties, and text styling specific to a compact header component for Cooltra
 * services with an outlined appearance. The attributes are derived from the current
 * `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components associated with Cooltra services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Cooltra Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.cooltraOutlinedS: HeaderTheme
    get() {
        // This matches the other outlined small styles except for the scooter icon set. No Cooltra
        // colour is used here.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.scooter.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Cooltra Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Cooltra Outlined Small" (S)
 * theme. The large header style is intended for Cooltra service components that
 * require a more prominent visual presentation with an outlined appearance.
 *
 * The theme is derived from the `cooltraOutlinedS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Cooltra Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.cooltraOutlinedL: HeaderTheme
    get() {
        // Only icon size, spacing and text style change here. Border and tint come from
        // cooltraOutlinedS.
        return cooltraOutlinedS.copy(
            iconSize = TalreZoTheme.icons.scooter.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Transports Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, background
 * color, and text styling specific to a compact header component for transport services.
 * The attributes are derived from the current `TalreZoTheme` and other preset style
 * configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components associated with transport services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Transports Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.transportsFilledS: HeaderTheme
    get() {
        // This differs from vvFilledS only in the bus icon set and the serviceTransportColor
        // background.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.bus.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.serviceTransportColor,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Transports Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Transports Filled Small" (S)
 * theme. The large header style is intended for transport service components that
 * require a more prominent visual presentation.
 *
 * The theme is derived from the `transportsFilledS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Transports Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.transportsFilledL: HeaderTheme
    get() {
        // The bus size32 icon, spacingLevel03 and titleLarge replace the small values. The
        // serviceTransportColor background is inherited from transportsFilledS.
        return transportsFilledS.copy(
            iconSize = TalreZoTheme.icons.bus.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Transports Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, border
 * properties, and text styling specific to a compact header component for transport
 * services with an outlined appearance. The attributes are derived from the current
 * `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components associated with transport services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Transports Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.transportsOutlinedS: HeaderTheme
    get() {
        // This matches the other outlined small styles except for the bus icon set. No transport
        // colour is used here.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.bus.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Transports Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Transports Outlined Small" (S)
 * theme. The large header style is intended for transport service components that
 * require a more prominent visual presentation with an outlined appearance.
 *
 * The theme is derived from the `transportsOutlinedS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Transports Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.transportsOutlinedL: HeaderTheme
    get() {
        // Only icon size, spacing and text style change here. Border and tint come from
        // transportsOutlinedS.
        return transportsOutlinedS.copy(
            iconSize = TalreZoTheme.icons.bus.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Prevention Filled
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, background
 * color, and text styling specific to a compact header component for prevention
 * services. The attributes are derived from the current `TalreZoTheme` and other
 * preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where a filled header style is desired
 * for small or narrow widget components associated with prevention services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Prevention Filled Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.preventionFilledS: HeaderTheme
    get() {
        // This uses the error icon set and the error400Color background. The rest is the shared
        // filled pattern, including surfaceTint for the icon and secondaryDark500 for the text.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.error.size20,
            iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = TalreZoTheme.colorScheme.error400Color,
            iconBorderColor = Color.Unspecified,
            iconBorderWidth = 0.dp,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Prevention Filled
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Prevention Filled Small" (S)
 * theme. The large header style is intended for prevention service components that
 * require a more prominent visual presentation.
 *
 * The theme is derived from the `preventionFilledS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Prevention Filled Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.preventionFilledL: HeaderTheme
    get() {
        // The error size32 icon, spacingLevel03 and titleLarge replace the small values. The
        // error400Color background is inherited from preventionFilledS.
        return preventionFilledS.copy(
            iconSize = TalreZoTheme.icons.error.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Prevention Outlined
 * Small" (S) headers.
 *
 * This theme defines style attributes such as icon size, background shape, border
 * properties, and text styling specific to a compact header component for prevention
 * services with an outlined appearance. The attributes are derived from the current
 * `TalreZoTheme` and other preset style configurations like `headerTextStyleS`.
 *
 * This theme is intended for use in scenarios where an outlined header style is
 * desired for small or narrow widget components associated with prevention services.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Prevention Outlined Small" (S) style.
 */
@get:Composable
val HeaderTheme.Companion.preventionOutlinedS: HeaderTheme
    get() {
        // This matches the other outlined small styles except for the error icon set. The outlined
        // prevention style uses onBackground, not error400Color, for both tint and border.
        return HeaderTheme(
            iconSize = TalreZoTheme.icons.error.size20,
            iconTintColor = TalreZoTheme.colorScheme.onBackground,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBackgroundColor = Color.Unspecified,
            iconBorderColor = TalreZoTheme.colorScheme.onBackground,
            iconBorderWidth = DefaultHeaderStyles.iconBorderDimension,
            verticalSpacing = verticalSpaceS,
            textStyle = headerTextStyleS,
            textColor = TalreZoTheme.colorScheme.secondaryDark500
        )
    }

/**
 * Provides a pre-configured [HeaderTheme] instance tailored for "Prevention Outlined
 * Large" (L) headers.
 *
 * This theme customizes attributes such as icon size, vertical spacing, and text
 * style while extending the configuration from the "Prevention Outlined Small" (S)
 * theme. The large header style is intended for prevention service components that
 * require a more prominent visual presentation with an outlined appearance.
 *
 * The theme is derived from the `preventionOutlinedS` configuration and applies larger
 * sizes and spacings specific to this component type.
 *
 * @receiver Companion object of [HeaderTheme] used to extend its functionality.
 * @return A configured [HeaderTheme] object with properties tailored for the "Prevention Outlined Large" (L) style.
 */
@get:Composable
val HeaderTheme.Companion.preventionOutlinedL: HeaderTheme
    get() {
        // Only icon size, spacing and text style change here. Border and tint come from
        // preventionOutlinedS.
        return preventionOutlinedS.copy(
            iconSize = TalreZoTheme.icons.error.size32,
            verticalSpacing = verticalSpaceL,
            textStyle = headerTextStyleL
        )
    }
