package com.dorsafen.talrezo.uitoolkit.ui.layout.state.model

/**
 * As a data class, equals compares onClick by reference, so separate lambdas make instances
 * unequal.
 */
data class ButtonConfiguration(
    val text: String,
    val onClick: () -> Unit
)
