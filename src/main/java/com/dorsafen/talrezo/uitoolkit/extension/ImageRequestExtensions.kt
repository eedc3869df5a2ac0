/*
 * Builds a Coil image request for a URL string during composition, taking the Context from
 * LocalContext and turning crossfade off.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

@Composable
fun String.toImageRequest(): ImageRequest {
    val url = this
    val context = LocalContext.current
    return ImageRequest.Builder(context)
        .data(url)
        .crossfade(false)
        .build()
}
