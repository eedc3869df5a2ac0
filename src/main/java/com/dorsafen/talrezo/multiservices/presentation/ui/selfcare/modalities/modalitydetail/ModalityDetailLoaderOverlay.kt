package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Loader indicator shown inside the modality detail overlay loader layer.
 */
@Composable
internal fun BoxScope.ModalityDetailLoaderOverlay() {
    // Renders the same fixed SIZE_64 loader as ModalityDetailLoader, also restricted to BoxScope
    // callers.
    Loader(
        loaderSize = LoaderSize.SIZE_64,
    )
}
