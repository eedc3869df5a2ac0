/*
 * Pairs a label text with the action run when it is clicked.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

data class OptionsConfiguration(
    val text: String,
    val onClick: () -> Unit
)
