/*
 * Defines the styling bundle for status labels and a catalogue of ready-made variants, exposed as
 * composable extension properties on the companion so callers write LabelTheme.successPrimaryS.
 * Every preset picks a text colour and a container colour from TalreZoTheme.colorScheme, a label
 * typography from MaterialTheme.typography and a rounded shape. There are five hues (success,
 * informative, warning, critical, undefined), each with primary and secondary tones in S and M
 * sizes. Each M preset reads its S counterpart and swaps only the typography. The getters are
 * @Composable, so they can only be read during composition, where both themes resolve.
 */
package com.dorsafen.talrezo.uitoolkit.ui.label.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow300Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500

/**
 * With the constructor internal, code outside this module cannot build a LabelTheme directly. The
 * presets here are its starting points. In every preset, contentColor receives the container
 * colour and textColor receives the hue.
 */
data class LabelTheme internal constructor(
    val contentColor: Color,
    val textColor: Color,
    val typography: TextStyle,
    val shape: Shape
) {
    /**
     * Empty on purpose: it only serves as the receiver for the extension presets below.
     */
    companion object
}

/**
 * Used only by the M variants, so a size M label renders with the S text style.
 */
@get:Composable
private val typographyS: TextStyle get() =
    MaterialTheme.typography.componentLabelRegularS

/**
 * Used by every S variant, so a size S label renders with the XS text style.
 */
@get:Composable
private val typographyXS: TextStyle get() =
    MaterialTheme.typography.componentLabelRegularXS

/**
 * Corner radius comes from spacingLevel03 of the TalreZoTheme spacing scale. Changing that token
 * reshapes all twenty presets.
 */
@get:Composable
private val defaultShape: Shape get() =
    RoundedCornerShape(TalreZoTheme.spacingDimensions.spacingLevel03)

/**
 * Each read builds a new LabelTheme from the current TalreZoTheme colours, and nothing is cached.
 * Primary variants pair the 200 content tone of a hue with the shared secondaryDark500 container.
 */
@get:Composable
val LabelTheme.Companion.successPrimaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentGreen200Color,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        typography = typographyXS,
        shape = defaultShape
    )

/**
 * Builds the whole S preset, then replaces typography through copy. Any colour or shape change
 * made to successPrimaryS therefore carries over to this variant.
 */
@get:Composable
val LabelTheme.Companion.successPrimaryM: LabelTheme
    get() = successPrimaryS.copy(typography = typographyS)

/**
 * Secondary variants pair the 100 content tone as text with the 300 tone of the same hue as
 * container, rather than the shared secondaryDark500 container.
 */
@get:Composable
val LabelTheme.Companion.successSecondaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentGreen100Color,
        contentColor = TalreZoTheme.colorScheme.contentGreen300Color,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.successSecondaryM: LabelTheme
    get() = successSecondaryS.copy(typography = typographyS)

/**
 * Same layout as the success primary preset, with the blue 200 tone as text.
 */
@get:Composable
val LabelTheme.Companion.informativePrimaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentBlue200Color,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.informativePrimaryM: LabelTheme
    get() = informativePrimaryS.copy(typography = typographyS)

/**
 * Blue 100 text on a blue 300 container.
 */
@get:Composable
val LabelTheme.Companion.informativeSecondaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentBlue100Color,
        contentColor = TalreZoTheme.colorScheme.contentBlue300Color,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.informativeSecondaryM: LabelTheme
    get() = informativeSecondaryS.copy(typography = typographyS)

/**
 * Yellow 200 text on the shared secondaryDark500 container.
 */
@get:Composable
val LabelTheme.Companion.warningPrimaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentYellow200Color,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.warningPrimaryM: LabelTheme
    get() = warningPrimaryS.copy(typography = typographyS)

/**
 * Yellow 100 text on a yellow 300 container.
 */
@get:Composable
val LabelTheme.Companion.warningSecondaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentYellow100Color,
        contentColor = TalreZoTheme.colorScheme.contentYellow300Color,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.warningSecondaryM: LabelTheme
    get() = warningSecondaryS.copy(typography = typographyS)

/**
 * Red 200 text on the shared secondaryDark500 container.
 */
@get:Composable
val LabelTheme.Companion.criticalPrimaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentRed200Color,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.criticalPrimaryM: LabelTheme
    get() = criticalPrimaryS.copy(typography = typographyS)

/**
 * Red 100 text on a red 300 container.
 */
@get:Composable
val LabelTheme.Companion.criticalSecondaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentRed100Color,
        contentColor = TalreZoTheme.colorScheme.contentRed300Color,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.criticalSecondaryM: LabelTheme
    get() = criticalSecondaryS.copy(typography = typographyS)

/**
 * The gray hue follows the same primary pattern: gray 200 text on secondaryDark500.
 */
@get:Composable
val LabelTheme.Companion.undefinedPrimaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentGray200Color,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        typography = typographyXS,
        shape = defaultShape
    )

@get:Composable
val LabelTheme.Companion.undefinedPrimaryM: LabelTheme
    get() = undefinedPrimaryS.copy(typography = typographyS)

/**
 * Gray 100 text on a gray 300 container.
 */
@get:Composable
val LabelTheme.Companion.undefinedSecondaryS: LabelTheme
    get() = LabelTheme(
        textColor = TalreZoTheme.colorScheme.contentGray100Color,
        contentColor = TalreZoTheme.colorScheme.contentGray300Color,
        typography = typographyXS,
        shape = defaultShape
    )

/**
 * Like the other M variants, this differs from its S base only in typography. Colours and shape
 * are inherited from undefinedSecondaryS.
 */
@get:Composable
val LabelTheme.Companion.undefinedSecondaryM: LabelTheme
    get() = undefinedSecondaryS.copy(typography = typographyS)
