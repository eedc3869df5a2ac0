/*
 * Builds button style presets as composable getters on the ButtonTheme companion, each returning a
 * fresh ButtonTheme from current TalreZoTheme colors, typography and dimensions. Private color and
 * stroke getters feed four families: filled, outlined, no-background primary and no-background
 * secondary-dark, each in XS, S, M and L. Most presets are data-class copies of a base such as
 * filledXS or noBackgroundPrimaryXS, so a change to a base flows into every preset copied from it.
 * Because every getter is @Composable, it can only be read during composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumL
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumXS
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles

/**
 * Holds one complete button style: text layout, colors for the normal and pressed states, borders
 * for enabled and disabled states, and outer padding. Both borders default to a zero-width stroke
 * with an unspecified color, which the filled and no-background presets keep.
 */
data class ButtonTheme(
    val textStyle: TextStyle,
    val textAlign: TextAlign,
    val overflow: TextOverflow,
    val textPadding: PaddingValues,
    val maxLines: Int,
    val colors: ButtonColors,
    val pressedColors: ButtonColors,
    val underlineWhenPressed: Boolean = false,
    val border: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    val disabledBorder: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    val padding: PaddingValues
) {
    /**
     * Empty companion that serves only as the receiver for the preset extensions below, so callers
     * can write ButtonTheme.filledM.
     */
    companion object
}

/**
 * Filled primary colors use a primary200 container with onPrimary content and light secondary
 * tones when disabled.
 */
private val ButtonTheme.Companion.buttonPrimaryColors
    @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = TalreZoTheme.colorScheme.primary200,
        contentColor = TalreZoTheme.colorScheme.onPrimary,
        disabledContainerColor = TalreZoTheme.colorScheme.secondaryLight200,
        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500,
    )

/**
 * Returns the same colors as the normal state, so filled buttons show no color change when
 * pressed.
 */
private val ButtonTheme.Companion.buttonPressedPrimaryColors
    @Composable
    get() = buttonPrimaryColors

/**
 * The container is transparent in both states, so only the content color marks the button.
 */
private val ButtonTheme.Companion.buttonNoBackgroundPrimaryColors
    @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = TalreZoTheme.colorScheme.primary600,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500,
    )

/**
 * Keeps the transparent and disabled values of the primary no-background set and only moves the
 * content color from primary600 to primary500.
 */
private val ButtonTheme.Companion.buttonPressedNoBackgroundPrimaryColors
    @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = buttonNoBackgroundPrimaryColors.containerColor,
        contentColor = TalreZoTheme.colorScheme.primary500,
        disabledContainerColor = buttonNoBackgroundPrimaryColors.disabledContainerColor,
        disabledContentColor = buttonNoBackgroundPrimaryColors.disabledContentColor,
    )

private val ButtonTheme.Companion.buttonNoBackgroundSecondaryDarkColors
    @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500,
    )

/**
 * The borrowed values equal the secondary-dark set's own (transparent, secondaryLight500), so only
 * the content changes, from secondaryDark500 to secondaryDark200.
 */
private val ButtonTheme.Companion.buttonPressedNoBackgroundSecondaryDarkColors
    @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = buttonNoBackgroundPrimaryColors.containerColor,
        contentColor = TalreZoTheme.colorScheme.secondaryDark200,
        disabledContainerColor = buttonNoBackgroundPrimaryColors.disabledContainerColor,
        disabledContentColor = buttonNoBackgroundPrimaryColors.disabledContentColor,
    )

/**
 * Uses the Material 3 outlined defaults with a transparent container; the visible edge comes from
 * outLinedButtonStroke, which shares the secondaryDark500 content color.
 */
private val ButtonTheme.Companion.buttonOutLinedColors
    @Composable
    get() = ButtonDefaults.outlinedButtonColors(
        containerColor = Color.Transparent,
        contentColor = TalreZoTheme.colorScheme.secondaryDark500,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500,
    )

/**
 * Same as unpressed, so outlined buttons also keep their colors on press.
 */
private val ButtonTheme.Companion.buttonPressedOutLinedColors
    @Composable
    get() = buttonOutLinedColors

/**
 * Base preset copied by filledS, filledM, filledL and outlinedXS, with 16dp horizontal and 10dp
 * vertical padding.
 */
val ButtonTheme.Companion.filledXS
    @Composable
    get() = ButtonTheme(
        textStyle = TalreZoTheme.typography.componentLabelMediumXS,
        textAlign = DefaultButtonStyles.textAlign,
        overflow = DefaultButtonStyles.overflow,
        textPadding = DefaultButtonStyles.textPadding,
        maxLines = DefaultButtonStyles.maxLines,
        colors = buttonPrimaryColors,
        pressedColors = buttonPressedPrimaryColors,
        padding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 10.dp,
        ),
    )

/**
 * Swaps only the text style and padding, so colors and text settings stay those of filledXS;
 * padding grows from 16/10 to 20/13 dp.
 */
val ButtonTheme.Companion.filledS
    @Composable
    get() = filledXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumS,
        padding = PaddingValues(
            start = 20.dp,
            top = 13.dp,
            end = 20.dp,
            bottom = 13.dp,
        ),
    )

/**
 * Same pattern with 24/16 dp padding.
 */
val ButtonTheme.Companion.filledM
    @Composable
    get() = filledXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumM,
        padding = PaddingValues(
            start = 24.dp,
            top = 16.dp,
            end = 24.dp,
            bottom = 16.dp,
        ),
    )

/**
 * Same pattern with 32/19 dp padding.
 */
val ButtonTheme.Companion.filledL
    @Composable
    get() = filledXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumL,
        padding = PaddingValues(
            start = 32.dp,
            top = 19.dp,
            end = 32.dp,
            bottom = 19.dp,
        ),
    )

/**
 * Enabled outline is borderS wide in secondaryDark500; outlinedL changes only its width.
 */
private val ButtonTheme.Companion.outLinedButtonStroke
    @Composable
    get() = BorderStroke(
        TalreZoTheme.borderDimensions.borderS,
        TalreZoTheme.colorScheme.secondaryDark500,
    )

/**
 * Disabled outline uses secondaryLight500, the same tone as the disabled content color.
 */
private val ButtonTheme.Companion.outLinedDisabledButtonStroke
    @Composable
    get() = BorderStroke(
        TalreZoTheme.borderDimensions.borderS,
        TalreZoTheme.colorScheme.secondaryLight500,
    )

/**
 * Each outlined size copies the filled preset of the same size, keeping its text style and padding
 * and replacing the colors and both borders.
 */
val ButtonTheme.Companion.outlinedXS
    @Composable
    get() = filledXS.copy(
        colors = buttonOutLinedColors,
        pressedColors = buttonPressedOutLinedColors,
        border = outLinedButtonStroke,
        disabledBorder = outLinedDisabledButtonStroke,
    )

val ButtonTheme.Companion.outlinedS
    @Composable
    get() = filledS.copy(
        colors = buttonOutLinedColors,
        pressedColors = buttonPressedOutLinedColors,
        border = outLinedButtonStroke,
        disabledBorder = outLinedDisabledButtonStroke,
    )

val ButtonTheme.Companion.outlinedM
    @Composable
    get() = filledM.copy(
        colors = buttonOutLinedColors,
        pressedColors = buttonPressedOutLinedColors,
        border = outLinedButtonStroke,
        disabledBorder = outLinedDisabledButtonStroke,
    )

// The large outlined variant uses the thicker border width.
val ButtonTheme.Companion.outlinedL
    /**
     * Only the width is copied over, so the strokes keep their secondaryDark500 and
     * secondaryLight500 colors.
     */
    @Composable
    get() = filledL.copy(
        colors = buttonOutLinedColors,
        pressedColors = buttonPressedOutLinedColors,
        border = outLinedButtonStroke.copy(
            width = TalreZoTheme.borderDimensions.borderL,
        ),
        disabledBorder = outLinedDisabledButtonStroke.copy(
            width = TalreZoTheme.borderDimensions.borderL,
        ),
    )

/**
 * Base of every no-background preset: zero outer padding, horizontal text padding of
 * spacingLevel03, and underlineWhenPressed set here only, with the others inheriting it through
 * copy.
 */
val ButtonTheme.Companion.noBackgroundPrimaryXS
    @Composable
    get() = ButtonTheme(
        textStyle = TalreZoTheme.typography.componentLabelMediumXS,
        textAlign = DefaultButtonStyles.textAlign,
        overflow = DefaultButtonStyles.overflow,
        textPadding = PaddingValues(
            horizontal = TalreZoTheme.spacingDimensions.spacingLevel03,
        ),
        maxLines = DefaultButtonStyles.maxLines,
        colors = buttonNoBackgroundPrimaryColors,
        pressedColors = buttonPressedNoBackgroundPrimaryColors,
        underlineWhenPressed = true,
        padding = PaddingValues(0.dp),
    )

/**
 * S, M and L differ from XS only in text style; their padding is the same at every size.
 */
val ButtonTheme.Companion.noBackgroundPrimaryS
    @Composable
    get() = noBackgroundPrimaryXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumS,
    )

val ButtonTheme.Companion.noBackgroundPrimaryM
    @Composable
    get() = noBackgroundPrimaryXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumM,
    )

val ButtonTheme.Companion.noBackgroundPrimaryL
    @Composable
    get() = noBackgroundPrimaryXS.copy(
        textStyle = TalreZoTheme.typography.componentLabelMediumL,
    )

/**
 * Each secondary-dark size copies the primary preset of the same size and swaps only the color
 * pair, so it keeps the underline on press.
 */
val ButtonTheme.Companion.noBackgroundSecondaryDarkXS
    @Composable
    get() = noBackgroundPrimaryXS.copy(
        colors = buttonNoBackgroundSecondaryDarkColors,
        pressedColors = buttonPressedNoBackgroundSecondaryDarkColors,
    )

val ButtonTheme.Companion.noBackgroundSecondaryDarkS
    @Composable
    get() = noBackgroundPrimaryS.copy(
        colors = buttonNoBackgroundSecondaryDarkColors,
        pressedColors = buttonPressedNoBackgroundSecondaryDarkColors,
    )

val ButtonTheme.Companion.noBackgroundSecondaryDarkM
    @Composable
    get() = noBackgroundPrimaryM.copy(
        colors = buttonNoBackgroundSecondaryDarkColors,
        pressedColors = buttonPressedNoBackgroundSecondaryDarkColors,
    )

val ButtonTheme.Companion.noBackgroundSecondaryDarkL
    @Composable
    get() = noBackgroundPrimaryL.copy(
        colors = buttonNoBackgroundSecondaryDarkColors,
        pressedColors = buttonPressedNoBackgroundSecondaryDarkColors,
    )
