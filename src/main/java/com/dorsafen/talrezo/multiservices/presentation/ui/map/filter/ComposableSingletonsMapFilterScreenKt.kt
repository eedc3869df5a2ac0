package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Loader shown on top of the filter screen while its data loads.
internal val mapFilterLoaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

// Preview content: the filter screen with no categories and every option disabled.
internal val mapFilterPreviewContent: @Composable () -> Unit = {
    Surface {
        // Every callback here is a no-op, so tapping in the preview changes nothing. No categories
        // and all map options off show the empty state.
        MapFilterScreenContent(
            showParkingPredictionsFilters = false,
            options = emptyList(),
            showAllFavorites = false,
            electricFiltersApplied = false,
            parkingPredictionsFiltersApplied = false,
            onShowAllFavorites = { },
            onServiceFeatureChecked = { _, _, _ -> },
            onNavigateToParkingHelperFilters = { },
            onNavigateToElectricConfiguration = { },
            onClose = { }
        )
    }
}
