/*
 * Keeps Compose content lambdas as properties of a single object, so every caller reuses the same
 * instance instead of building a new one. Two of them draw a size-64 Loader inside a Box, and the
 * third shows FavoriteHeader as a lazy-list item.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Suppress("unused", "ClassName")
object ComposableSingletons {
    internal val `lambda-201631799`: @Composable BoxScope.() -> Unit = @Composable {
        Loader(LoaderSize.SIZE_64)
    }
    internal val `lambda-1753638690`: @Composable BoxScope.() -> Unit = @Composable {
        Loader(LoaderSize.SIZE_64)
    }
    internal val favoriteHeaderContent: @Composable LazyItemScope.() -> Unit = @Composable {
        FavoriteHeader()
    }
}
