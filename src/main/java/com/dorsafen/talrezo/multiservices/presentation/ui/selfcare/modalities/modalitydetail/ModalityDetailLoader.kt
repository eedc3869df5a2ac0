package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Loader indicator shown inside the modality detail loader layer.
 */
@Composable
internal fun BoxScope.ModalityDetailLoader() {
    // Callable only within a BoxScope; the size is fixed, so callers cannot resize it.
    Loader(
        loaderSize = LoaderSize.SIZE_64,
    )
}
