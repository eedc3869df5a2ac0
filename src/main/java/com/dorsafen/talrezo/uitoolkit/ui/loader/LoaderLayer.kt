/*
 * Draws a tinted overlay, translucent black by default, that swallows taps so the UI underneath
 * cannot be clicked. The caller's content is placed on top at the given alignment.
 */
package com.dorsafen.talrezo.uitoolkit.ui.loader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LoaderLayer(
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(
        alpha = 0.6f
    ),
    alignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // No-op click without indication consumes touches on the layer
    val clickableModifier =
        modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {})
            .background(color)

    // The caller's modifier comes first, so any size it sets also limits the background and the
    // area that blocks touches.
    Box(
        modifier = clickableModifier, contentAlignment = alignment
    ) {
        content()
    }
}
