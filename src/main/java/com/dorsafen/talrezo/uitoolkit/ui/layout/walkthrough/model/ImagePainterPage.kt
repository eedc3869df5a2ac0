/*
 * Walkthrough page drawn from a Compose Painter; only title is required, and headerTitle, text and
 * action default to null.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

import androidx.compose.ui.graphics.painter.Painter

data class ImagePainterPage(
    val painter: Painter,
    override val headerTitle: String? = null,
    override val title: String,
    override val text: String? = null,
    override val action: WalkthroughButtonConfiguration? = null
) : Page
