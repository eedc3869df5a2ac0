/*
 * Holds display state for one map filter entry: label, on/off state and icon.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.mapper

data class MapFilterServiceUiModel(
    val title: String,
    val isToggled: Boolean,
    val icon: FeatureIcon
)
