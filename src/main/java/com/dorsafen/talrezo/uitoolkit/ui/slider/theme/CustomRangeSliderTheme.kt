package com.dorsafen.talrezo.uitoolkit.ui.slider.theme

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

/**
 * Theme configuration for the custom range slider.
 *
 * This data class defines the visual appearance of a range slider, including thumb
 * styling, track colors, step labels, and overall padding.
 *
 * @property thumbToolTipTextStyle [TextStyle] for the value tooltip of the thumbs.
 * @property thumbToolTipTextColor The text color used in the thumb tooltip.
 * @property thumbSize The size of each thumb.
 * @property thumbColor The interior color of each thumb.
 * @property thumbBorderColor The border color of each thumb.
 * @property thumbBorderWidth The border stroke width of each thumb.
 * @property thumbElevation The shadow elevation applied to each thumb.
 * @property trackHeight The height (thickness) of the slider track.
 * @property stepLabelTextStyle [TextStyle] used for step labels.
 * @property stepLabelTextColor The text color used for step labels.
 * @property showSteps Whether discrete step markers are displayed on the track.
 * @property sliderColors A [SliderColors] instance controlling track and thumb colors.
 * @property horizontalPadding Horizontal padding applied to the slider track.
 *
 * @see default for the default theme instance.
 */
data class CustomRangeSliderTheme(
    val thumbToolTipTextStyle: TextStyle,
    val thumbToolTipTextColor: Color,
    val thumbSize: Dp,
    val thumbColor: Color,
    val thumbBorderColor: Color,
    val thumbBorderWidth: Dp,
    val thumbElevation: Dp,
    val trackHeight: Dp,
    val stepLabelTextStyle: TextStyle,
    val stepLabelTextColor: Color,
    val showSteps: Boolean,
    val sliderColors: SliderColors,
    val horizontalPadding: Dp
) {
    /**
     * Kept empty so that `default` can be declared as an extension on it and read as
     * CustomRangeSliderTheme.default.
     */
    companion object
}

/**
 * Default theme built from TalreZoTheme tokens. Step markers are hidden, and the track height is
 * a fixed 10.dp rather than a token.
 */
val CustomRangeSliderTheme.Companion.default: CustomRangeSliderTheme
    @Composable
    get() {
        // The thumb is drawn with a surface interior and a primary400 border, so it matches the
        // primary400 active track while standing out against it.
        return CustomRangeSliderTheme(
            thumbToolTipTextStyle = TalreZoTheme.typography.componentLabelMediumS,
            thumbToolTipTextColor = TalreZoTheme.colorScheme.secondaryDark500,
            thumbSize = TalreZoTheme.spacingDimensions.spacingLevel06,
            thumbColor = TalreZoTheme.colorScheme.surface,
            thumbBorderColor = TalreZoTheme.colorScheme.primary400,
            thumbBorderWidth = TalreZoTheme.borderDimensions.borderL,
            thumbElevation = TalreZoTheme.elevations.shadowLevel1,
            trackHeight = 10.dp,
            stepLabelTextStyle = TalreZoTheme.typography.componentLabelRegularXS,
            stepLabelTextColor = TalreZoTheme.colorScheme.secondaryDark200,
            showSteps = false,
            sliderColors = SliderDefaults.colors(
                thumbColor = TalreZoTheme.colorScheme.primary400,
                activeTrackColor = TalreZoTheme.colorScheme.primary400,
                inactiveTrackColor = TalreZoTheme.colorScheme.secondaryLight500
            ),
            horizontalPadding = TalreZoTheme.spacingDimensions.spacingLevel08
        )
    }
