/*
 * Builds a bottom-sheet style activation screen: an optional icon, an optional header title with a
 * short divider, a required title, an optional dropdown section and an optional message, followed
 * by a full-width action button. ServiceActivationLayout places HeaderContent in a Box that
 * receives the caller's modifier. It then adds a weighted spacer driven by the sheet theme and
 * draws the button with an optional top border. HeaderContent shows each section based only on
 * which nullable arguments are non-null. It turns the message into a tappable terms link only when
 * a terms callback is supplied.
 */
package com.dorsafen.talrezo.uitoolkit.ui.serviceactivation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.header.HeaderIcon
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalWeight
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.DropdownConfiguration

/**
 * The annotated-string builder and the click lookup both use this tag, so the two must match or a
 * tap on the terms span never resolves.
 */
private const val TERMS_AND_CONDITIONS_TAG = "TERMS_AND_CONDITIONS_TAG"

/**
 * The caller's modifier is applied only to the Box around the header. Padding or size passed in
 * does not reach the spacer or the button row, which always lay themselves out inside the outer
 * Column.
 */
@Composable
fun ServiceActivationLayout(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    headerTitle: String? = null,
    title: String,
    configuration: DropdownConfiguration? = null,
    message: String? = null,
    termsText: String? = null,
    onTermsClick: (() -> Unit)? = null,
    buttonText: String,
    buttonEnabled: Boolean,
    buttonTheme: ButtonTheme = ButtonTheme.filledM,
    showTopBorder: Boolean,
    sheetTheme: ServiceActivationBottomSheetTheme = ServiceActivationBottomSheetTheme.default,
    onButtonClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = modifier) {
            HeaderContent(
                icon,
                headerTitle,
                title,
                configuration,
                message,
                termsText,
                onTermsClick,
                sheetTheme
            )
        }

        // Sits between header and button and is sized by sheetTheme.fillLayout, so the theme
        // controls how remaining column height separates the two areas.
        VerticalWeight(sheetTheme.fillLayout)

        // With showTopBorder false the plain Modifier leaves the button box undecorated. When
        // drawn, the border color is fixed to secondaryLight300 rather than read from sheetTheme;
        // only its width comes from the theme.
        Box(
            modifier = if (showTopBorder) {
                Modifier.topBorder(
                    strokeWidth = sheetTheme.buttonTopBorderWidth,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
            } else {
                Modifier
            }
        ) {
            // Fills the width with default padding on every side. The enabled and theme arguments
            // pass through unchanged, and onButtonClick is the only action this layout exposes for
            // the button.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                onClick = onButtonClick,
                text = buttonText,
                enabled = buttonEnabled,
                theme = buttonTheme
            )
        }
    }
}

/**
 * Stacks sections in a fixed order. Each optional section emits its own trailing or leading
 * spacers, so absent sections leave no gaps. For example, with icon and headerTitle both null, the
 * title becomes the first child with no space above it.
 */
@Composable
fun HeaderContent(
    icon: ImageVector?,
    headerTitle: String?,
    title: String,
    configuration: DropdownConfiguration?,
    message: String?,
    termsText: String?,
    onTermsClick: (() -> Unit)?,
    theme: ServiceActivationBottomSheetTheme
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon != null) {
            HeaderIcon(
                icon = icon,
                iconTint = theme.iconTint,
                backgroundColor = theme.iconBackgroundColor,
                shape = theme.iconBackgroundShape,
                border = BorderStroke(
                    theme.iconBorderDimension,
                    theme.iconBorderColor
                )
            )

            // Emitted only together with the icon, so the gap disappears when there is no icon.
            VerticalSpacer05()
        }

        if (headerTitle != null) {
            Text(
                text = headerTitle,
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                ),
                textAlign = TextAlign.Center,
                color = theme.headerTitleColor,
                style = theme.headerTitleTextStyle
            )

            VerticalSpacer04()

            // A short centered rule whose width is spacingLevel05, placed between two
            // VerticalSpacer04 gaps under the header title.
            HorizontalDivider(
                modifier = Modifier
                    .width(TalreZoTheme.spacingDimensions.spacingLevel05),
                color = TalreZoTheme.colorScheme.secondaryLight500,
                thickness = TalreZoTheme.borderDimensions.borderM
            )

            VerticalSpacer04()
        }

        Text(
            text = title,
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            ),
            textAlign = TextAlign.Center,
            color = theme.titleColor,
            style = theme.titleTextStyle
        )

        // Shows the configuration's title, then a dropdown button with its label and selected
        // value. Tapping the button only forwards to configuration.onClick; this composable holds
        // no selection state.
        if (configuration != null) {
            VerticalSpacer06()

            Text(
                text = configuration.title,
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                textAlign = TextAlign.Center,
                style = theme.dropdownTitleTextStyle,
                color = theme.dropdownTitleColor
            )

            CustomDropdownButton(
                modifier = Modifier.padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel07,
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel04
                ),
                label = configuration.label,
                value = configuration.selectedValue,
                onClick = { configuration.onClick.invoke() }
            )
        }

        if (message != null) {
            // The link path is chosen by whether onTermsClick is present, not by termsText. A null
            // termsText becomes an empty string, but the message is still built as a
            // ClickableText.
            if (onTermsClick != null) {
                val text = termsText ?: ""

                // Passes the terms text, the message, an underlined span style and the tag to the
                // shared builder. The click handler below depends on the result carrying string
                // annotations under TERMS_AND_CONDITIONS_TAG.
                val annotatedString = buildStyledSpanAnnotatedString(
                    text,
                    message,
                    SpanStyle(
                        color = theme.messageSpannableColor,
                        textDecoration = TextDecoration.Underline
                    ),
                    TERMS_AND_CONDITIONS_TAG
                )

                // ClickableText takes color and alignment only through its style. messageTextStyle
                // is therefore merged with messageColor and centered alignment so it matches the
                // plain Text branch.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel06,
                        top = TalreZoTheme.spacingDimensions.spacingLevel04,
                        end = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                    style = theme.messageTextStyle.merge(
                        TextStyle(
                            color = theme.messageColor,
                            textAlign = TextAlign.Center
                        )
                    ),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = TERMS_AND_CONDITIONS_TAG,
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // Runs only when an annotation with the tag covers the tapped
                            // character. Querying start and end at the same offset checks that
                            // single position, so taps on the rest of the message do nothing.
                            onTermsClick.invoke()
                        }
                    }
                )
            } else {
                // Used when there is no terms callback. Any termsText given is ignored here, and
                // the message renders with the same padding and color as the clickable branch.
                Text(
                    text = message,
                    modifier = Modifier.padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel06,
                        top = TalreZoTheme.spacingDimensions.spacingLevel04,
                        end = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                    textAlign = TextAlign.Center,
                    color = theme.messageColor,
                    style = theme.messageTextStyle
                )
            }
        }
    }
}

/**
 * Passes only the required arguments, so icon, header title, dropdown and message are all absent.
 * The preview shows just the title and a bordered, enabled button inside TalreZoTheme.
 */
@Composable
fun ServiceActivationBottomSheetPreview(
    modifier: Modifier = Modifier,
) {
    TalreZoTheme {
        Surface(
            modifier = modifier
        ) {
            ServiceActivationLayout(
                title = "Title",
                buttonText = "Button",
                buttonEnabled = true,
                showTopBorder = true,
                onButtonClick = {}
            )
        }
    }
}
