/*
 * Groups the icon, title, description, button and switch styling, so one value carries the whole
 * look.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_.theme

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

@Stable
data class CustomSwitchTheme internal constructor(
    val iconColor: Color,
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: Color,
    val buttonTheme: ButtonTheme,
    val switchColors: SwitchColors,
) {
    /**
     * Empty so that extension properties such as default can be declared on
     * CustomSwitchTheme.Companion; because the constructor is internal, such properties are how
     * other modules can get an instance.
     */
    companion object {}
}
