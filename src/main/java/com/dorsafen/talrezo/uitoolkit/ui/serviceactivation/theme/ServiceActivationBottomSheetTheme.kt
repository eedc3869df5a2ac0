/*
 * Defines the styling values for a service activation bottom sheet and two ready-made presets. The
 * data class holds colours and text styles for the icon, header title, title, dropdown title and
 * message, plus the button's top border width and a fill-layout flag. Both presets read
 * TalreZoTheme, so they work only during composition. Callers adjust single fields with copy.
 */
package com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.header.DefaultHeaderStyles

data class ServiceActivationBottomSheetTheme(
    val iconTint: Color,
    val iconBackgroundColor: Color,
    val iconBorderColor: Color,
    val iconBorderDimension: Dp,
    val iconBackgroundShape: Shape,

    val headerTitleColor: Color,
    val headerTitleTextStyle: TextStyle,

    val titleColor: Color,
    val titleTextStyle: TextStyle,

    val dropdownTitleColor: Color,
    val dropdownTitleTextStyle: TextStyle,

    val messageColor: Color,
    val messageTextStyle: TextStyle,

    val messageSpannableColor: Color,

    val buttonTopBorderWidth: Dp,
    val fillLayout: Boolean
) {
    /**
     * The empty companion lets presets be declared as extension properties and read as
     * ServiceActivationBottomSheetTheme.default or .expanded.
     */
    companion object
}

/**
 * The header title, title and dropdown title all use secondaryDark400. The message uses the
 * lighter secondaryDark200, and its spannable part uses primary600.
 */
val ServiceActivationBottomSheetTheme.Companion.default : ServiceActivationBottomSheetTheme
    /**
     * Composable getter because it reads TalreZoTheme, so it builds a new instance on each read
     * during composition. Icon colours stay Unspecified and the border is 0.dp, so callers pass
     * their own through copy.
     */
    @Composable get() = ServiceActivationBottomSheetTheme(
        iconTint = Color.Unspecified,
        iconBackgroundColor = Color.Unspecified,
        iconBorderColor = Color.Unspecified,
        iconBorderDimension = 0.dp,
        iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,

        headerTitleColor = TalreZoTheme.colorScheme.secondaryDark400,
        headerTitleTextStyle = TalreZoTheme.typography.bodySmall,

        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        titleTextStyle = TalreZoTheme.typography.titleSmall,

        dropdownTitleColor = TalreZoTheme.colorScheme.secondaryDark400,
        dropdownTitleTextStyle = TalreZoTheme.typography.textSemiBoldS,

        messageColor = TalreZoTheme.colorScheme.secondaryDark200,
        messageTextStyle = TalreZoTheme.typography.bodySmall,

        messageSpannableColor = TalreZoTheme.colorScheme.primary600,

        buttonTopBorderWidth = TalreZoTheme.borderDimensions.borderM,
        fillLayout = false
    )

val ServiceActivationBottomSheetTheme.Companion.expanded : ServiceActivationBottomSheetTheme
    /**
     * Differs from default only by fillLayout = true. Because it calls default, it is rebuilt on
     * every read, and any change to default carries over here.
     */
    @Composable get() = default.copy(
        fillLayout = true
    )
