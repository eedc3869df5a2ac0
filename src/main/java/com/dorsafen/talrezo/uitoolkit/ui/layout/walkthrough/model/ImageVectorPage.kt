/*
 * Walkthrough page whose visual is a vector ImageVector.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * text defaults to description, so setting only description fills text; an explicit text takes
 * precedence.
 */
data class ImageVectorPage(
    val imageVector: ImageVector,
    override val headerTitle: String? = null,
    override val title: String,
    val description: String? = null,
    override val text: String? = description,
    override val action: WalkthroughButtonConfiguration? = null
) : Page
