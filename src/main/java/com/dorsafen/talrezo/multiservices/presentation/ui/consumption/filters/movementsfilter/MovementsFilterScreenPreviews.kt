/*
 * Renders the movements filter screen content in a design-time preview, wrapped in the app theme
 * and a Surface. It also defines a shared BoxScope lambda that draws a Loader at SIZE_64. The
 * preview feeds default-constructed filter models, no-op callbacks and selector lambdas that
 * ignore their arguments and return empty lists.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.FilterData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectedFilterData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Content shown inside the loader layer while the filters are loading
internal val loaderContent: @Composable BoxScope.() -> Unit = {
    Loader(loaderSize = LoaderSize.SIZE_64)
}

@Preview
@Composable
private fun MovementsFilterScreenPreview() = TalreZoTheme {
    Surface {
        // The flags are fixed (not paying, button enabled, clear allowed, not initializing). The
        // date formatter returns the same string for any input, and AllDates leaves every date
        // selectable.
        MovementsFilterScreenContent(
            selectedFilters = SelectedFilterData(),
            filterData = FilterData(),
            onValueChange = {},
            onFormatDate = { _ -> "06/09/2023" },
            onSelectableIntItemsFilter = { _, _ -> emptyList() },
            onSelectableStringItemsFilter = { _, _ -> emptyList() },
            onSelectableLongItemsFilter = { _, _ -> emptyList() },
            selectableDates = DatePickerDefaults.AllDates,
            isPayingCustomer = false,
            isButtonEnabled = true,
            shouldAllowClear = true,
            isInitializing = false,
            onClearFilters = {},
            onApplyFilters = {},
            onClose = {}
        )
    }
}
