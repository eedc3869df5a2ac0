/*
 * Chooses which scooter bottom-sheet body to show from a loading-error flag and the scooter list.
 * The error flag is checked first, so a failed load shows the error body even when a list is also
 * present.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.cooltrasdk.presentation.R

class ScootersBottomSheetContent(
    private val isLoadingScootersError: Boolean,
    private val scooters: List<ScooterUiModel>,
    private val onShowRoute: () -> Unit,
    private val onStartTrip: (ScooterUiModel) -> Unit,
) {

    @Composable
    operator fun invoke() {
        if (isLoadingScootersError) {
            BottomSheetErrorContent(
                title = stringResource(R.string.map_screen_bottom_sheet_title_error),
                subtitle = stringResource(R.string.map_screen_scooter_bottom_sheet_error_message)
            )
        } else {
            // When isSingle holds, only the first scooter goes to the single-scooter layout;
            // otherwise the whole list goes to the multiple-scooter layout.
            if (scooters.isSingle()) {
                SingleScooterBottomSheetContent(
                    scooters?.firstOrNull(),
                    onShowRoute,
                    onStartTrip,
                )
            } else {
                MultipleScootersBottomSheetContent(scooters, onShowRoute, onStartTrip)
            }
        }
    }
}
