package com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Data class to configure the Segmented Control theme
 *
 * @param containerColor Background color of the container
 * @param containerElevation Elevation of the container
 * @param containerShape Shape of the container
 * @param containerHeight Height of the container
 * @param optionTextStyle Default TextStyle for every option
 * @param optionTextColor Default font color for every option
 * @param optionMinWidth Minimum width of every option. This value also sets the minimum
 * width of the rounded corner of the selected option
 * @param selectedOptionColor Color of the Border of the selected option
 * @param unSelectedOptionColor Color of the Border of unselected options
 * @param selectedOptionRadius Shape of the Selected option
 * @param spaceSizeBetweenOptions Space between options
 * @param containerPaddingValues Padding between the borders of the container and it's options
 * @param containerBorderPaddingValues Padding replacing the borders of the Container
 */
data class SegmentedControlTheme(
    val containerColor: Color,
    val containerElevation: Dp,
    val containerShape: Shape,
    val containerHeight: Dp,
    val optionTextStyle: TextStyle,
    val optionTextColor: Color,
    val optionMinWidth: Dp,
    val selectedOptionColor: Color,
    val unSelectedOptionColor: Color,
    val selectedOptionRadius: Shape,
    val spaceSizeBetweenOptions: Dp,
    val containerPaddingValues: PaddingValues,
    val containerBorderPaddingValues: PaddingValues
) {
    /**
     * Empty companion object so that extension properties such as defaultStyle can be declared on
     * it and read as SegmentedControlTheme.defaultStyle.
     */
    companion object
}

/**
 * Every field comes from DefaultSegmentedControlStyles. To change a single value, call copy() on
 * this result; the other fields stay as they are. Being a data class, two themes with equal fields
 * compare equal.
 */
val SegmentedControlTheme.Companion.defaultStyle: SegmentedControlTheme
    @Composable
    get() = SegmentedControlTheme(
        containerColor = DefaultSegmentedControlStyles.containerColor,
        containerElevation = DefaultSegmentedControlStyles.containerElevation,
        containerShape = DefaultSegmentedControlStyles.containerShape,
        containerHeight = DefaultSegmentedControlStyles.containerHeight,
        optionTextStyle = DefaultSegmentedControlStyles.optionTextStyle,
        optionTextColor = DefaultSegmentedControlStyles.optionTextColor,
        optionMinWidth = DefaultSegmentedControlStyles.optionMinWidth,
        selectedOptionColor = DefaultSegmentedControlStyles.selectedOptionColor,
        unSelectedOptionColor = DefaultSegmentedControlStyles.unSelectedOptionColor,
        selectedOptionRadius = DefaultSegmentedControlStyles.selectedOptionRadius,
        spaceSizeBetweenOptions = DefaultSegmentedControlStyles.spaceSizeBetweenOptions,
        containerPaddingValues = DefaultSegmentedControlStyles.containerPaddingValues,
        containerBorderPaddingValues = DefaultSegmentedControlStyles.containerBorderPaddingValues
    )
