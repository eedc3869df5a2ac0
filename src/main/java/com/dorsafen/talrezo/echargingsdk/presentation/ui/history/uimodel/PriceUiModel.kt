/*
 * Pairs an optional price string with a separate flag that says whether to show it.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel

data class PriceUiModel(
    val value: String?,
    val shouldDisplay: Boolean,
)
