@file:JvmName("CustomSwitchThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.switch_.theme

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularL
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM

/**
 * This getter is Composable because it reads TalreZoTheme, so it only works inside composition
 * and follows the current theme. The button theme copies its enabled content color into
 * disabledContentColor, so a disabled button's text keeps the enabled color. Both switch states
 * use the surface color for the thumb and leave border colors Unspecified; only the track color
 * differs.
 */
@get:Composable
val CustomSwitchTheme.Companion.default: CustomSwitchTheme
    get() = CustomSwitchTheme(
        iconColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
        titleTextStyle = TalreZoTheme.typography.getTextRegularL(),
        titleTextColor = TalreZoTheme.colorScheme.getSecondaryDark400(),
        descriptionTextStyle = TalreZoTheme.typography.getTextRegularS(),
        descriptionTextColor = TalreZoTheme.colorScheme.getSecondaryDark200(),
        buttonTheme = ButtonTheme.noBackgroundPrimaryM.let { defaultButtonStyle ->
            defaultButtonStyle.copy(
                colors = defaultButtonStyle.colors.copy(
                    disabledContentColor = defaultButtonStyle.colors.contentColor
                )
            )
        },
        switchColors = SwitchDefaults.colors(
            checkedThumbColor = TalreZoTheme.colorScheme.surface,
            checkedTrackColor = TalreZoTheme.colorScheme.getPrimary400(),
            checkedBorderColor = Color.Unspecified,
            uncheckedThumbColor = TalreZoTheme.colorScheme.surface,
            uncheckedTrackColor = TalreZoTheme.colorScheme.getSecondaryLight500(),
            uncheckedBorderColor = Color.Unspecified,
        )
    )
