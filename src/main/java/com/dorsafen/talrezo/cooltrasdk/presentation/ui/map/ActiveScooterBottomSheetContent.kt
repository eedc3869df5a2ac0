/*
 * Renders the bottom-sheet body for a trip in progress: a title, the running chronometer text, the
 * scooter's license plate and a pair of buttons for contacts and for ending the trip. Everything
 * shown comes from the parameters, and the function holds no state of its own. Button clicks go
 * straight to the caller's callbacks. When no scooter is passed, nothing is drawn and false is
 * written into the shared showBottomSheet state, which the caller uses to close the sheet. Because
 * it is declared as a BoxScope extension, it can only be called from inside a Box.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

@Composable
fun BoxScope.ActiveScooterBottomSheetContent(
    scooter: ActiveScooterInfo?,
    chronometer: Chronometer?,
    onContactsClick: () -> Unit,
    onTerminateTrip: () -> Unit,
    showBottomSheet: MutableState<Boolean>
) {
    // Inside this branch scooter is smart-cast to non-null, so licensePlate can be read below
    // without a null check.
    if (scooter != null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = 0.dp,
            ),
                text = stringResource(R.string.map_screen_active_scooter_bottom_sheet_tile),
                style = TalreZoTheme.typography.titleExtraSmall,
                color = TalreZoTheme.colorScheme.secondaryDark400,
            )
            // The tick text comes from the chronometer passed in by the caller. With no
            // chronometer, this Text is still composed, with an empty string, instead of being
            // left out.
            Text(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = 0.dp,
                ),
                text = chronometer?.tick ?: "",
                style = TalreZoTheme.typography.titleExtraLarge,
                color = TalreZoTheme.colorScheme.primary400,
            )

            VerticalSpacer05()

            // The label and the plate sit side by side with a small spacer between them. The
            // horizontal padding matches the two texts above, so all three rows start at the same
            // inset.
            Row(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = 0.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = stringResource(R.string.map_screen_active_scooter_bottom_sheet_name),
                    style = TalreZoTheme.typography.textSemiBoldS,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                )
                HorizontalSpacer02()

                Text(text = scooter.licensePlate,
                    style = TalreZoTheme.typography.textRegularS,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                )
            }

            VerticalSpacer05()

            // The third argument is passed by position as null, and informationVisible is false,
            // so no information part is requested. The outlined first button calls onContactsClick
            // and the filled second button calls onTerminateTrip. The second button's theme sets
            // the same red container for both normal and pressed colours, so pressing it does not
            // change its colour.
            BottomSheetButtons(
                firstButtonText = stringResource(R.string.map_screen_active_scooter_bottom_sheet_contact_button),
                secondButtonText = stringResource(R.string.map_screen_active_scooter_bottom_sheet_terminate_trip_button),
                null,
                informationVisible = false,
                onFirstButtonClick = onContactsClick,
                onSecondButtonClick = onTerminateTrip,
                firstButtonTheme = ButtonTheme.outlinedM,
                secondButtonTheme = ButtonTheme.filledM.copy(
                    pressedColors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color
                    ),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color
                    )
                )
            )

            // This keeps a gap below the buttons, matching the spacing used between the rows
            // above.
            VerticalSpacer05()
        }
    } else {
        // Nothing to show without an active scooter, so close the sheet
        showBottomSheet.value = false
    }
}
