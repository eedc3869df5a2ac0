/*
 * Bundles a top-bar title and close callback with composable actions that default to null.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

import androidx.compose.runtime.Composable

data class MapContextTopBarConfiguration(
    val title: String,
    val onClose: () -> Unit,
    val actions: @Composable (() -> Unit)? = null
)
