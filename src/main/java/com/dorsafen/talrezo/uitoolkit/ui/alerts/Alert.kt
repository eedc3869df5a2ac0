/*
 * Renders a themed alert card with an optional title, a plain or clickable description, an
 * optional outlined button and an optional close icon. The two public overloads differ only in
 * description type, and each forwards to the private implementation with the other description set
 * to null. The private function builds a rounded Surface holding a row: a leading theme icon, a
 * weighted text column, and a trailing close icon. Each optional element is drawn only when its
 * value or handler is non-null. Two light/dark previews wrap a full-size Surface in TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.alerts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedXS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

/**
 * Annotated overload: description is passed as null, so only the ClickableText branch draws text.
 * The Int given to onAnnotatedStringClick is the character offset that ClickableText reports for
 * the tap within annotatedDescription.
 */
@Composable
fun Alert(
    modifier: Modifier = Modifier,
    theme: AlertTheme = AlertTheme.default,
    title: String? = null,
    annotatedDescription: AnnotatedString,
    buttonText: String? = null,
    buttonEndIcon: ImageVector? = null,
    onButtonClick: () -> Unit = {},
    onAnnotatedStringClick: ((Int) -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    Alert(
        modifier = modifier,
        theme = theme,
        title = title,
        description = null,
        annotatedDescription = annotatedDescription,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
        onAnnotatedStringClick = onAnnotatedStringClick,
        onCloseClick = onCloseClick,
        buttonEndIcon = buttonEndIcon
    )
}

/**
 * Plain-text overload: annotatedDescription is passed as null and no annotated click handler is
 * accepted, so the private function's onAnnotatedStringClick keeps its null default.
 */
@Composable
fun Alert(
    modifier: Modifier = Modifier,
    theme: AlertTheme = AlertTheme.default,
    title: String? = null,
    description: String? = null,
    buttonText: String? = null,
    buttonEndIcon: ImageVector? = null,
    onButtonClick: () -> Unit = {},
    onCloseClick: (() -> Unit)? = null
) {
    Alert(
        modifier = modifier,
        theme = theme,
        title = title,
        description = description,
        annotatedDescription = null,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        buttonEndIcon = buttonEndIcon
    )
}

/**
 * Both description kinds are nullable here, and each is drawn on its own when non-null. Callers
 * going through the public overloads therefore see at most one of them.
 */
@Composable
private fun Alert(
    modifier: Modifier = Modifier,
    theme: AlertTheme = AlertTheme.default,
    title: String? = null,
    description: String? = null,
    annotatedDescription: AnnotatedString? = null,
    buttonText: String? = null,
    buttonEndIcon: ImageVector? = null,
    onButtonClick: () -> Unit = {},
    onAnnotatedStringClick: ((Int) -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    // theme.contentColor is used as the card's background color, and the corner radius comes from
    // the global theme rather than from AlertTheme.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(TalreZoTheme.cornerRadiusDimensions.cornerRadiusXL),
        color = theme.contentColor
    ) {
        // The spacedBy gap separates the leading icon, the content and the close icon. Top
        // alignment keeps both icons level with the first text line when the text wraps over
        // several lines.
        Row(
            modifier = Modifier.fillMaxWidth().padding(TalreZoTheme.spacingDimensions.spacingLevel07),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative, with a null contentDescription, and is skipped entirely when
            // the theme has none, so no gap is reserved for it.
            theme.icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null
                )
            }

            // weight(1f) gives the text column all the width left after the icons, which pushes
            // the close icon to the row's end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // VerticalSpacer01 is only emitted after a title, so no gap appears above the
                    // description when the title is null.
                    title?.let {
                        Text(
                            text = title,
                            style = theme.titleStyle
                        )
                        VerticalSpacer01()
                    }
                    description?.let {
                        Text(
                            text = description,
                            style = theme.messageStyle
                        )
                    }
                    // If onAnnotatedStringClick is null, taps on the text are received but
                    // ignored.
                    annotatedDescription?.let {
                        ClickableText(
                            text = annotatedDescription,
                            style = theme.messageStyle,
                            onClick = { onAnnotatedStringClick?.invoke(it) }
                        )
                    }
                    // The button and the larger spacer above it appear only when buttonText is
                    // non-null. Otherwise buttonEndIcon and onButtonClick have no effect.
                    buttonText?.let {
                        VerticalSpacer07()
                        CustomButton(
                            onClick = onButtonClick,
                            endIcon = buttonEndIcon,
                            text = buttonText,
                            theme = ButtonTheme.outlinedXS
                        )
                    }
                }
            }

            // A null onCloseClick hides the close icon, leaving the alert without a dismiss
            // control.
            if (onCloseClick != null) {
                Box (contentAlignment = Alignment.TopStart) {
                    // clip comes before clickable so that the click feedback is bounded by the
                    // circle.
                    Icon(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                onCloseClick()
                            },
                        imageVector = TalreZoTheme.icons.close.size16,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Preview rendered in both light and dark modes inside TalreZoTheme.
 */
@PreviewLightDark
@Composable
private fun AlertPreviewPrimary(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(
            modifier = modifier.fillMaxSize()
        ) {

        }
    }
}

/**
 * Public preview with the same light/dark themed full-size Surface as the private one.
 */
@PreviewLightDark
@Composable
fun AlertPreviewSecondary(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(
            modifier = modifier.fillMaxSize()
        ) {

        }
    }
}
