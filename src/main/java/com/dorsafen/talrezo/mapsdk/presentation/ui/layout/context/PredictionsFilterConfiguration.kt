/*
 * Pairs a nullable tag value with a no-argument tag-click callback.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

data class PredictionsFilterConfiguration(
    val tagValue: String?,
    val onTagClick: () -> Unit,
)
