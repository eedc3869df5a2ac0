/*
 * Wraps the sample filter content in a Material 3 Surface, which supplies its background and
 * content colors.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
private fun ExtractsFilterSurface() {
  Surface {
    ExtractsFilterContentDefault()
  }
}
