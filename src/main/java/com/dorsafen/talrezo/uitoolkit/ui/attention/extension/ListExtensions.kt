/*
 * Splits 0..value into one consecutive range per colour, then finds the colour whose range holds a
 * score.
 */
package com.dorsafen.talrezo.uitoolkit.ui.attention.extension

import androidx.compose.ui.graphics.Color

import kotlin.ranges.ClosedFloatingPointRange

fun getColorRangesForValue(value: Double, colors: List<Color>): List<Pair<ClosedFloatingPointRange<Double>, Color>> {
    val size = colors.size

    // With value 100 and four colours, step is 25, giving 0..24.9, 25..49.9, 50..74.9 and 75..100.
    // An empty list returns empty.
    val step = value / size
    val colorsRange = mutableListOf<Pair<ClosedFloatingPointRange<Double>, Color>>()

    (0..<size).forEach { index ->
        // The last range ends exactly at the value; the others stop just short of the next range's start
        val end = if (index == size - 1) {
            value
        } else {
            (index + 1) * step - 0.1
        }

        val partialRange = (index * step)..end

        colorsRange.add(Pair(partialRange, colors[index]))
    }

    return colorsRange
}

fun List<Pair<ClosedFloatingPointRange<Double>, Color>>.findColorWithinRangeForValue(
    score: Double
): Color? {
    // The first matching range wins; scores falling in gaps, such as 24.95, below zero or above
    // value return null.
    return this
        .find { score in it.first }
        ?.second
}
