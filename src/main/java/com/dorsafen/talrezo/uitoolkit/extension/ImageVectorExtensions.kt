/*
 * Wraps an optional ImageVector in a composable slot lambda. A nullable icon can then be passed
 * where a slot is expected, and nothing is drawn when it is null. The button variant wraps the
 * icon in an IconButton only when an action is given. Otherwise it falls back to the plain icon
 * lambda.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ImageVector?.toIconIfNotNull(
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
): @Composable () -> Unit = {
    this?.let {
        Icon(
            imageVector = it,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

@Composable
fun ImageVector?.toIconButtonIfNotNull(
    action: (() -> Unit)? = null,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
): @Composable () -> Unit = {
    this?.let {
        if (action != null) {
            IconButton(onClick = action) {
                Icon(
                    imageVector = it,
                    contentDescription = contentDescription,
                    tint = tint
                )
            }
        } else {
            // The trailing call invokes the returned lambda at once; without it no icon would be
            // drawn.
            toIconIfNotNull(contentDescription = contentDescription, tint = tint)()
        }
    }
}
