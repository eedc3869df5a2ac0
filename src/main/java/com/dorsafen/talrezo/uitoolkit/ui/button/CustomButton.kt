/*
 * Provides the toolkit's button composables in three layers. The theme-driven CustomButton tracks
 * press state from the interaction source, picks a ripple configuration from the ButtonTheme, and
 * hands everything to CustomButtonContent. The style-driven overload builds an icon, text and icon
 * row inside the lowest overload. The lowest overload wraps Material3 Button and adds a 64.dp
 * minimum width. A preview and the listButtons helper show each ButtonTheme size and variant,
 * enabled and disabled.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Facebook
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.ripple.noRippleConfiguration
import com.dorsafen.talrezo.uitoolkit.theme.Spacing02
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledXS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryXS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundSecondaryDarkL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundSecondaryDarkM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundSecondaryDarkS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundSecondaryDarkXS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedXS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03

/**
 * Theme-driven entry point. Only theme and text are required. Press tracking and ripple choice
 * happen here, and the rest of the look comes from CustomButtonContent, which receives the theme
 * together with every caller argument unchanged.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    startIcon: ImageVector? = null,
    startIconContentDescription: String? = null,
    endIcon: ImageVector? = null,
    endIconContentDescription: String? = null,
    text: String,
    textColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    shape: Shape = DefaultButtonStyles.buttonShape,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: ButtonTheme
) {

    // Passed to CustomButtonContent as the MutableState itself, not its value. Reads of
    // isPressed.value then happen in that content, and only what reads it recomposes when a press
    // starts or ends.
    val isPressed = remember { mutableStateOf(false) }

    // Tracks the pressed state from the interaction source
    LaunchedEffect(interactionSource) {
        // collect suspends for the life of the effect and ends only when the effect is cancelled.
        // That happens when interactionSource changes or the button leaves composition. Hover,
        // focus and drag interactions match no branch and leave isPressed unchanged. A Cancel, for
        // example when a finger slides off the button, clears the flag just as a Release does.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isPressed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> isPressed.value = false
            }
        }
    }
    // Themes that set underlineWhenPressed take noRippleConfiguration(). Every other theme keeps
    // whatever LocalRippleConfiguration is already in effect above this button.
    val rippleConfiguration = if (theme.underlineWhenPressed) {
        noRippleConfiguration()
    } else {
        LocalRippleConfiguration.current
    }

    // The chosen configuration is provided only to this button's subtree, so sibling buttons keep
    // their own ripple settings.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // CustomButtonContent returns something that is invoked right away inside the provider.
        // That keeps its composition under the overridden LocalRippleConfiguration.
        CustomButtonContent(
            theme = theme,
            enabled = enabled,
            onClick = onClick,
            modifier = modifier,
            startIcon = startIcon,
            startIconContentDescription = startIconContentDescription,
            endIcon = endIcon,
            endIconContentDescription = endIconContentDescription,
            text = text,
            textColor = textColor,
            shape = shape,
            elevation = elevation,
            interactionSource = interactionSource,
            isPressed = isPressed
        ).invoke()
    }
}

/**
 * Style-driven overload for callers that pass TextStyle, ButtonColors, border and padding directly
 * instead of a ButtonTheme. It lays out an optional start icon, the text and an optional end icon
 * in the RowScope of the lowest overload. A null icon removes both the icon and its spacer.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    startIcon: ImageVector? = null,
    startIconContentDescription: String? = null,
    endIcon: ImageVector? = null,
    endIconContentDescription: String? = null,
    text: String,
    textStyle: TextStyle,
    textAlign: TextAlign = DefaultButtonStyles.textAlign,
    overflow: TextOverflow = DefaultButtonStyles.overflow,
    maxLines: Int = DefaultButtonStyles.maxLines,
    textColor: Color = Color.Unspecified,
    textPadding: PaddingValues = DefaultButtonStyles.textPadding,
    enabled: Boolean = true,
    shape: Shape = DefaultButtonStyles.buttonShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // Read here because PaddingValues start and end resolve differently under left-to-right and
    // right-to-left layouts. The spacer checks below depend on that.
    val layoutDirection = LocalLayoutDirection.current
    CustomButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        if (startIcon != null) {
            Icon(
                imageVector = startIcon,
                contentDescription = startIconContentDescription
            )
            // A HorizontalSpacer03 follows the start icon only when textPadding's end padding
            // resolves to 0.dp. For example, PaddingValues(0.dp) adds the spacer, while
            // PaddingValues(horizontal = 8.dp) leaves it out.
            if (textPadding.calculateEndPadding(layoutDirection) == 0.dp) {
                HorizontalSpacer03()
            }
        }

        // textPadding is applied as a modifier on the Text itself, inside the button's
        // contentPadding. With textColor left as Color.Unspecified, Text takes the color from
        // textStyle, and failing that from LocalContentColor, which Button sets from colors.
        Text(
            text = text,
            modifier = Modifier.padding(textPadding),
            color = textColor,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle
        )

        if (endIcon != null) {
            // Mirrors the start-icon check. A HorizontalSpacer03 comes before the end icon only
            // when textPadding's start padding resolves to 0.dp in the current layout direction.
            if (textPadding.calculateStartPadding(layoutDirection) == 0.dp) {
                HorizontalSpacer03()
            }
            Icon(
                imageVector = endIcon,
                contentDescription = endIconContentDescription
            )
        }
    }
}

/**
 * Lowest layer, shared by the style-driven overload. It forwards every argument to Material3
 * Button and passes content through as the RowScope body. elevation may be null, and Button
 * accepts that.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = DefaultButtonStyles.buttonShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    // defaultMinSize is chained after the caller's modifier. It only sets a minimum width of 64.dp
    // when the incoming constraints have no minimum of their own. A caller's fixed width still
    // wins, and the button can grow wider when its content needs more room.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 64.dp,
            ),
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * Renders every showcased variant in one scrolling column. TalreZoTheme wraps the content so the
 * ButtonTheme values and Spacing02 resolve against the toolkit theme.
 */
@Preview
@Composable
fun CustomButtonPreview(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(modifier) {

            val startIcon = Icons.Filled.Facebook

            val endIcon = Icons.Filled.DeleteForever

            // fillMaxSize with Spacing02 padding, plus spacedBy(Spacing02) between items, gives
            // equal gaps around and between buttons.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing02),
                verticalArrangement = Arrangement.spacedBy(Spacing02)
            ) {
                listButtons(startIcon, endIcon)
            }
        }
    }
}

/**
 * Internal LazyListScope extension, so other previews in the module can add the same 28 buttons to
 * their own lazy lists. Both icons are nullable and passed through unchanged, so passing null
 * shows the text-only form of every variant.
 */
internal fun LazyListScope.listButtons(startIcon: ImageVector?, endIcon: ImageVector?) {
    // Filled variants in XS, S, M and L order, enabled first.
    item {
        CustomButton(
            theme = ButtonTheme.filledXS,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button XS",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledS,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button S",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledM,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button M",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledL,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button L",
            endIcon = endIcon,
        )
    }

    // Same filled sizes with enabled = false, to compare the disabled colors side by side with the
    // enabled ones above.
    item {
        CustomButton(
            theme = ButtonTheme.filledXS,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button XS - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledS,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button S - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledM,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button M - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.filledL,
            startIcon = startIcon,
            onClick = { },
            text = "Filled Button L - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    // Outlined variants, enabled then disabled, in the same size order.
    item {
        CustomButton(
            theme = ButtonTheme.outlinedXS,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button XS",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedS,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button S",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedM,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button M",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedL,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button L",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedXS,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button XS - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedS,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button S - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedM,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button M - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.outlinedL,
            startIcon = startIcon,
            onClick = { },
            text = "Outlined Button L - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    // noBackgroundPrimary variants. Their themes feed the underlineWhenPressed check in the
    // theme-driven overload.
    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryXS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button XS",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button S",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryM,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button M",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryL,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button L",
            endIcon = endIcon,
        )
    }

    // noBackgroundSecondaryDark variants reuse the primary labels, so two rows read "Text Button
    // XS" and so on. The list shows only enabled versions of them. Items carry no keys, so the
    // repeated labels do not clash.
    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundSecondaryDarkXS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button XS",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundSecondaryDarkS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button S",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundSecondaryDarkM,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button M",
            endIcon = endIcon,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundSecondaryDarkL,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button L",
            endIcon = endIcon,
        )
    }

    // Disabled noBackgroundPrimary variants close the list, again from XS to L.
    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryXS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button XS - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryS,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button S - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryM,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button M - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }

    item {
        CustomButton(
            theme = ButtonTheme.noBackgroundPrimaryL,
            startIcon = startIcon,
            onClick = { },
            text = "Text Button L - Disabled",
            endIcon = endIcon,
            enabled = false,
        )
    }
}
