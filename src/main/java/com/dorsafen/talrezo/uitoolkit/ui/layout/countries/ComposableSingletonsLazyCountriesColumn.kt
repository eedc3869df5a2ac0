/*
 * Holds a composable lambda that shows LazyCountriesColumn inside a Material 3 Surface, fed with a
 * fixed list of ten countries.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.countries

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Sample content showing the countries column inside a surface
internal val lazyCountriesColumnPreviewContent: @Composable () -> Unit = {
  Surface {
    // The selection callback is empty, so choosing a row triggers no action here.
    LazyCountriesColumn(
      countries = listOf(Country(id = "", description = "Alemanha"), Country(id = "", description = "Áustria"), Country(id = "", description = "Bélgica"), Country(id = "", description = "Bulgária"), Country(id = "", description = "Chipre"), Country(id = "", description = "Croácia"), Country(id = "", description = "Dinamarca"), Country(id = "", description = "Eslováquia"), Country(id = "", description = "Eslovênia"), Country(id = "", description = "Espanha")),
      onSelected = {}
    )
  }
}
