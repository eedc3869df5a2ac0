/*
 * Groups the sizes, colors and finished-step icon for a stepper into one value and supplies a
 * default read from TalreZoTheme. The default is an extension on the empty companion, so callers
 * write CustomStepperTheme.default, and only inside a composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.stepper.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200

/**
 * As a data class, callers can take the default and change single fields with copy.
 */
data class CustomStepperTheme(
    val stepSize: Dp,
    val innerColor: Color,
    val selectedColor: Color,
    val unselectedColor: Color,
    val finishedColor: Color,
    val finishedIcon: ImageVector,
    val dividerWidth: Dp,
    val dividerThickness: Dp
) {
    /**
     * Empty on purpose; it is only the receiver for the default extension below.
     */
    companion object
}

/**
 * Every field follows the theme except dividerWidth, which is fixed at 30.dp.
 */
val CustomStepperTheme.Companion.default: CustomStepperTheme
    /**
     * The getter is composable, so default can only be read inside a composition. Each read builds
     * a new instance from the current TalreZoTheme values.
     */
    @Composable
    get() = CustomStepperTheme(
        stepSize = TalreZoTheme.spacingDimensions.spacingLevel09,
        innerColor = TalreZoTheme.colorScheme.secondaryDark500,
        selectedColor = TalreZoTheme.colorScheme.primary200,
        unselectedColor = TalreZoTheme.colorScheme.secondaryLight200,
        finishedColor = TalreZoTheme.colorScheme.primary400,
        finishedIcon = TalreZoTheme.icons.check.size16,
        dividerWidth = 30.dp,
        dividerThickness = TalreZoTheme.spacingDimensions.spacingLevel01,
    )
