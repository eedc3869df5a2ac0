package com.dorsafen.talrezo.uitoolkit.ui.loader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The standard loader, announced to accessibility services by its title.
 */
@Composable
fun AccessibleLoader(title: String) {
    Box(modifier = Modifier.semantics { contentDescription = title }) {
        Loader(loaderSize = LoaderSize.SIZE_64)
    }
}
