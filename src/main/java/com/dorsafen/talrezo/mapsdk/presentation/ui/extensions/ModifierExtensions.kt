/*
 * Applies a graphics layer with the given alpha and a circle shape on top of this modifier.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.alpha(value: Float): Modifier {
    return this.then(Modifier.graphicsLayer(alpha = value, shape = CircleShape))
}
