/*
 * Groups a background modifier, header theme, two colors and two text styles into one data class,
 * so callers pass a single theme value.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.balance

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme

data class BalanceConsumptionBannerTheme(
    val backgroundModifier: Modifier,
    val headerTheme: HeaderTheme,
    val textColor: Color,
    val iconColor: Color,
    val titleStyle: TextStyle,
    val textStyle: TextStyle,
) {
    /**
     * The empty companion gives extension properties, such as the composable default, a place to
     * attach as BalanceConsumptionBannerTheme.default.
     */
    companion object
}
