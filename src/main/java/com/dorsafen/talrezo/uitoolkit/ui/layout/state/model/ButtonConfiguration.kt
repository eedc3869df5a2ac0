package com.dorsafen.talrezo.uitoolkit.ui.layout.state.model

/**
 * As a data class, equals compares onClickAction by reference, so separate lambdas make instances
 * unequal.
 */
data class ButtonConfiguration(
    val text: String,
    val onClickAction: () -> Unit
)
