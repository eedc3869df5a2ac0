/*
 * Renders the vehicle picker inside a bottom sheet: a centered title, an optional search field,
 * and a scrollable list of vehicles filtered by the current query. The query lives in a
 * caller-owned MutableState, so typing recomposes the list. Tapping a vehicle clears the query,
 * stores the choice in the view model, and then hides the sheet from a coroutine launched in the
 * given scope.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope must outlive the click handler because hiding the sheet suspends; data.currentSelected
 * supplies the label that marks the selected option.
 */
@Composable
internal fun VehicleSelectionContent(
    data: UpsellVehicleData,
    searchQuery: MutableState<String>,
    viewModel: UpsellViewModel,
    scope: CoroutineScope,
    selectVehicleSheetState: SheetState,
) {
    Column(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.upsell_choose_vehicle),
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )
        // When the search bar is hidden nothing here edits the query, so the list is filtered by
        // whatever value the state already holds.
        if (data.showSearchBar) {
            Search(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                theme = SearchTheme.outlinedSizeL,
                elevation = 0.dp,
                leadingIcon = TalreZoTheme.icons.search.size24,
                placeholder = stringResource(R.string.search),
                query = searchQuery.value,
                onQueryChanged = { searchQuery.value = it }
            )
        }
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    start = TalreZoTheme.spacingDimensions.spacingLevel05,
                    end = TalreZoTheme.spacingDimensions.spacingLevel05,
                    top = TalreZoTheme.spacingDimensions.spacingLevel05,
                ),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
            horizontalAlignment = Alignment.Start
        ) {
            // This is recomputed on every recomposition, so each keystroke reruns the filter over
            // all vehicles.
            data.vehicles.filterByQuery(searchQuery.value).forEach { vehicle ->
                VehicleOption(
                    vehicle = vehicle,
                    selectedPlate = data.currentSelected.label,
                ) {
                    // Clearing the query first means the next opening of the sheet shows the full
                    // list instead of a stale filtered one.
                    searchQuery.value = ""
                    viewModel.setSelectedVehicle(vehicle = vehicle)
                    // hide() suspends while the sheet animates, so it cannot run directly in the
                    // click callback and is launched in the caller's scope instead.
                    scope.launch {
                        selectVehicleSheetState.hide()
                    }
                }
            }
        }
    }
}
