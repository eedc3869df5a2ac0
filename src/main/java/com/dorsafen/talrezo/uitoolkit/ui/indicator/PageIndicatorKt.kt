/*
 * Draws a horizontal row of page indicators in which the selected one can differ from the rest in
 * color, width and height. PageIndicator creates pageCount items in a LazyRow, spaced by the
 * theme, and passes each item's resolved size and color to the private Indicator, which paints one
 * rounded rectangle on a Canvas. Color and width animate when selectedPage changes, while height
 * switches at once.
 */
package com.dorsafen.talrezo.uitoolkit.ui.indicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.default

/**
 * This is the tween duration in milliseconds, and both the color and the width animations use it.
 */
const val ANIMATION_DURATION = 200

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    selectedPage: Int,
    pageCount: Int,
    theme: PageIndicatorTheme = PageIndicatorTheme.default
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(theme.spacingBetweenIndicators)
    ) {
        // Indices run from 0 until pageCount, so a selectedPage outside that range leaves every
        // indicator unselected, and a pageCount of 0 draws nothing.
        items(pageCount) { index ->
            val isSelected = index == selectedPage

            val color by animateColorAsState(
                targetValue = if (isSelected) {
                    theme.selectedPageIndicatorColor
                } else {
                    theme.unSelectedPageIndicatorColor
                },
                animationSpec = tween(ANIMATION_DURATION)
            )

            val width by animateDpAsState(
                targetValue = if (isSelected) {
                    theme.selectedPageIndicatorWidth
                } else {
                    theme.unSelectedPageIndicatorWidth
                },
                animationSpec = tween(ANIMATION_DURATION)
            )

            // Height is not animated, so any height difference between the two states jumps at
            // once while the width is still tweening.
            val height = if (isSelected) {
                theme.selectedPageIndicatorHeight
            } else {
                theme.unSelectedPageIndicatorHeight
            }

            Indicator(
                width = width,
                height = height,
                color = color
            )
        }
    }
}

@Composable
private fun Indicator(
    width: Dp,
    height: Dp,
    color: Color,
) {
    Canvas(
        modifier = Modifier
            .size(
                width = width,
                height = height
            )
    ) {
        // The corner radius equals the height on both axes, so the short ends are rounded as far
        // as the rectangle allows, which gives a pill-like shape.
        drawRoundRect(
            color = color,
            size = Size(
                width = width.toPx(),
                height = height.toPx()
            ),
            cornerRadius = CornerRadius(
                x = height.toPx(),
                y = height.toPx()
            )
        )
    }
}

@Composable
private fun PreviewIndicator() {
    TalreZoTheme {
    }
}
