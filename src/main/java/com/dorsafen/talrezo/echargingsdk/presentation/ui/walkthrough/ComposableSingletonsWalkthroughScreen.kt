package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Content of a LoaderLayer: a large loader
internal val initializingLoaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

// Content of a LoaderLayer: a large loader
internal val updatingLoaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}
