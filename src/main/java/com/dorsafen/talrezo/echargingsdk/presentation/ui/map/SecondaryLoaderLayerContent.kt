/*
 * Defines a second Box-scoped loader layer whose body is the same SIZE_64 Loader as the primary
 * one.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * This is a separate value from primaryLoaderLayerContent, so editing one leaves the other
 * unchanged.
 */
internal val secondaryLoaderLayerContent: @Composable BoxScope.() -> Unit = { Loader(LoaderSize.SIZE_64) }
