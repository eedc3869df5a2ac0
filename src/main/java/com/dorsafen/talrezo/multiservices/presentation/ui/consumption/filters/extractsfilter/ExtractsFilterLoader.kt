/*
 * Shows the toolkit loader at its 64 size; declaring it as a BoxScope extension means callers can
 * only place it inside a Box.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.ExtractsFilterLoader() {
  Loader(LoaderSize.SIZE_64)
}
