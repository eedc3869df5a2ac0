/*
 * Defines composable content for a Box layer that draws the toolkit's Loader at
 * LoaderSize.SIZE_64.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * The BoxScope receiver means this lambda can only be invoked inside a Box content block.
 */
internal val primaryLoaderLayerContent: @Composable BoxScope.() -> Unit = { Loader(LoaderSize.SIZE_64) }
