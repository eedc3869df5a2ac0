/*
 * Shows the license plates that match the search text as a column of full-width radio buttons,
 * with the button whose plate equals selectedLicensePlate marked as selected. Tapping a plate
 * reports it through onVehicleSelected, hides the bottom sheet in a coroutine on the given scope,
 * and clears the search query state passed in by the caller.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.filterByQuery
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LicensePlateSearchResults(
    searchText: String,
    licensePlates: List<String>,
    selectedLicensePlate: String,
    onVehicleSelected: (String) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    searchQuery: MutableState<String>
) {
    // Only plates kept by filterByQuery for the current search text are drawn; if none match,
    // nothing is emitted, not even the trailing spacer.
    val licensePlateList = licensePlates.filterByQuery(searchText)
    // Each row remembers its own click handler, keyed on that row's plate, so a row that shows a
    // different plate gets a new handler.
    licensePlateList.forEachIndexed { index, licensePlate ->
        CustomRadioButton(
            modifier = Modifier.fillMaxWidth(),
            label = licensePlate,
            selected = licensePlate == selectedLicensePlate,
            theme = CustomRadioButtonTheme.defaultStyle.copy(
                labelLeadingIconTint = TalreZoTheme.colorScheme.getContentYellow200Color()
            ),
            onSelect = remember(onVehicleSelected, licensePlate, scope, sheetState) {
                {
                    onVehicleSelected(licensePlate)
                    // hide() suspends while the sheet animates, so it is launched here; the query
                    // is cleared at once, before the sheet finishes closing.
                    scope.launch {
                        sheetState.hide()
                    }
                    searchQuery.value = ""
                }
            }
        )
        // The spacer follows only the last row: with three matches, only index 2 equals lastIndex
        // 2.
        if (licensePlateList.lastIndex == index) {
            VerticalSpacer05()
        }
    }
}
