/*
 * Defines a notification badge and an alert badge that differ only in their default colors. Each
 * passes its arguments unchanged to BadgeLayout, so a change to that shared layout changes both.
 * Defaults are read from TalreZoTheme when the caller omits them, so the call must happen inside
 * that theme. A private preview places three badges in a horizontally scrollable row.
 */
package com.dorsafen.talrezo.uitoolkit.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.alertColor
import com.dorsafen.talrezo.uitoolkit.theme.notificationColor
import com.dorsafen.talrezo.uitoolkit.theme.onAlertColor
import com.dorsafen.talrezo.uitoolkit.theme.onNotificationColor

/**
 * text is the only required argument, and the colors default to the theme's notification pair.
 */
@Composable
fun NotificationBadge(
    modifier: Modifier = Modifier,
    color: Color = TalreZoTheme.colorScheme.notificationColor,
    contentColor: Color = TalreZoTheme.colorScheme.onNotificationColor,
    text: String,
    textModifier: Modifier = Modifier,
    style: TextStyle = TalreZoTheme.typography.labelMedium
) {
    // The color parameter is passed on as containerColor, and every other argument keeps its name.
    BadgeLayout(
        modifier = modifier,
        containerColor = color,
        contentColor = contentColor,
        text = text,
        textModifier = textModifier,
        style = style
    )
}

/**
 * Takes the same parameters as NotificationBadge but defaults to the alert color pair, so one
 * badge can replace the other by name alone.
 */
@Composable
fun AlertBadge(
    modifier: Modifier = Modifier,
    color: Color = TalreZoTheme.colorScheme.alertColor,
    contentColor: Color = TalreZoTheme.colorScheme.onAlertColor,
    text: String,
    textModifier: Modifier = Modifier,
    style: TextStyle = TalreZoTheme.typography.labelMedium
) {
    BadgeLayout(
        modifier = modifier,
        containerColor = color,
        contentColor = contentColor,
        text = text,
        textModifier = textModifier,
        style = style
    )
}

@Composable
private fun BadgeListPreview() {
    // Wraps the row in TalreZoTheme so that the colorScheme reads below resolve inside it.
    TalreZoTheme {
        // Modifier order matters here: background and padding come before horizontalScroll, so the
        // surface fill and the 16 dp inset stay fixed while the badges scroll inside them.
        Row(
            modifier = Modifier
                .background(color = TalreZoTheme.colorScheme.surface)
                .padding(all = 16.dp)
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only text is passed, so this badge takes BadgeLayout's own default colors.
            BadgeLayout(
                text = "New",
            )
            // Calls BadgeLayout directly with the same colors that NotificationBadge uses by
            // default.
            BadgeLayout(
                containerColor = TalreZoTheme.colorScheme.notificationColor,
                contentColor = TalreZoTheme.colorScheme.onNotificationColor,
                text = "Notification",
            )
            BadgeLayout(
                containerColor = TalreZoTheme.colorScheme.alertColor,
                contentColor = TalreZoTheme.colorScheme.onAlertColor,
                text = "Alert",
            )
        }
    }
}
