/*
 * Walkthrough page showing a raster ImageBitmap as its visual.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Only title is required; the other Page fields default to null.
 */
data class ImageBitmapPage(
    val bitmap: ImageBitmap,
    override val headerTitle: String? = null,
    override val title: String,
    override val text: String? = null,
    override val action: WalkthroughButtonConfiguration? = null
) : Page
