/*
 * Supplies the default colors, sizes, shapes, text style and paddings for a segmented control,
 * mostly read from TalreZoTheme and DefaultButtonStyles. Each value is a @Composable getter, so it
 * can only be read during composition and is computed again on every read. Several values derive
 * from others in this object rather than standing alone.
 */
package com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles

/**
 * Represents the styles for the `SegmentedControl` component.
 */
object DefaultSegmentedControlStyles {

    /**
     * Shared base for spaceSizeBetweenOptions and containerPaddingValues, so changing it moves
     * both, and containerBorderPaddingValues through the latter.
     */
    private val BUTTON_PADDING = 8.dp

    val containerColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.surface

    val containerElevation: Dp
        @Composable
        get() = 16.dp

    val containerShape: Shape
        @Composable
        get() = DefaultButtonStyles.buttonShape

    val containerHeight: Dp
        @Composable
        get() = 56.dp

    val optionTextStyle: TextStyle
        @Composable
        get() = TalreZoTheme.typography.componentLabelRegularS

    val optionTextColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark500

    val optionMinWidth: Dp
        @Composable
        get() = 142.dp

    val selectedOptionColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.primary200

    val unSelectedOptionColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.surface

    /**
     * Reuses containerShape, so the selected highlight gets the same corners as the container,
     * which come from the button shape.
     */
    val selectedOptionRadius: Shape
        @Composable
        get() = containerShape

    /**
     * With BUTTON_PADDING at 8 dp this yields 20 - 8 = 12 dp.
     */
    val spaceSizeBetweenOptions: Dp
        @Composable
        get() = 20.dp - BUTTON_PADDING

    val containerPaddingValues: PaddingValues
        @Composable
        get() = PaddingValues(BUTTON_PADDING)

    /**
     * Halves every side of containerPaddingValues, so the 8 dp base gives 4 dp on each side. Start
     * and end are resolved with the current layout direction before halving.
     */
    val containerBorderPaddingValues: PaddingValues
        @Composable
        get() {
            val start = containerPaddingValues.calculateStartPadding(
                LocalLayoutDirection.current
            ).div(2)
            val end = containerPaddingValues.calculateEndPadding(
                LocalLayoutDirection.current
            ).div(2)

            return PaddingValues(
                start = start,
                top = containerPaddingValues.calculateTopPadding().div(2),
                end = end,
                bottom = containerPaddingValues.calculateBottomPadding().div(2),
            )
        }
}
