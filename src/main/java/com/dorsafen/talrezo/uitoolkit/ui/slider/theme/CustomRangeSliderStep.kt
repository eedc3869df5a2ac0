/*
 * Pairs a Double value with a String label as one immutable data class.
 */
package com.dorsafen.talrezo.uitoolkit.ui.slider.theme

data class CustomRangeSliderStep(
    val value: Double,
    val label: String
)
