/*
 * Pairs a Compose painter with its description text for one image page.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos.model

import androidx.compose.ui.graphics.painter.Painter

data class ImagePage(
    val painter: Painter,
    val description: String
)
