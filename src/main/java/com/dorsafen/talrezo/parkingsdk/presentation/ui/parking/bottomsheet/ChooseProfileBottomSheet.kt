/*
 * Shows a modal bottom sheet that lists profiles as radio buttons, with a centered title and an
 * optional information alert above the list. Tapping a row sends that profile to the caller's
 * callback and then starts hiding the sheet. The current choice is not kept here: a row is marked
 * only when it equals the `selectedProfile` the caller passes in, so the caller must pass back the
 * new choice for the mark to move.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue100Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.primaryUndefined
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton

import kotlinx.coroutines.launch

/**
 * Public entry point for the sheet: it wraps the selection callback so that each choice also
 * closes the sheet, then hands everything to the private content composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChooseProfileBottomSheet(
    sheetState: SheetState,
    showAlert: Boolean,
    profiles: List<AvailableProfileModel>,
    selectedProfile: AvailableProfileModel?,
    onProfileSelected: (AvailableProfileModel) -> Unit
) {

    // `hide()` is a suspend call, so it needs a coroutine; this scope is tied to the composition
    // and is cancelled when the sheet leaves it.
    val scope = rememberCoroutineScope()

    CustomBottomSheet.modal(
        scope = scope,
        sheetState = sheetState,
        content = {
            // Notify the selection, then close the sheet
            val onSelected = remember(onProfileSelected, scope, sheetState) {
                // Keyed on all three captured values, so recomposition reuses the same function
                // instance until the callback, scope or sheet state changes, while never keeping a
                // stale callback.
                fun(item: AvailableProfileModel) {
                    onProfileSelected(item)
                    // The hide runs asynchronously: the caller's callback has already returned
                    // before the sheet starts animating closed.
                    scope.launch { sheetState.hide() }
                }
            }
            ChooseProfileBottomSheetContent(
                profiles = profiles,
                selectedProfile = selectedProfile,
                showAlert = showAlert,
                onProfileSelected = onSelected
            )
        }
    )
}

/**
 * Lays out the title, the optional alert and the radio list; it has no state of its own beyond
 * scroll position.
 */
@Composable
private fun ChooseProfileBottomSheetContent(
    modifier: Modifier = Modifier,
    profiles: List<AvailableProfileModel>,
    selectedProfile: AvailableProfileModel?,
    showAlert: Boolean,
    onProfileSelected: (AvailableProfileModel) -> Unit
) {
    // Scrolling lets a long profile list stay reachable inside the sheet's limited height.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The parent column aligns its children to the start, so the title overrides this with its
        // own centered alignment.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            text = stringResource(R.string.choose_the_profile),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )

        // The alert only adds a message; it does not filter or change which profiles are listed.
        if (showAlert) {
            Alert(
                modifier = Modifier.padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel07,
                    start = TalreZoTheme.spacingDimensions.spacingLevel07,
                    end = TalreZoTheme.spacingDimensions.spacingLevel07,
                ),
                theme = AlertTheme.primaryUndefined.copy(
                    icon = TalreZoTheme.icons.information.size20,
                    contentColor = TalreZoTheme.colorScheme.contentBlue100Color
                ),
                description = stringResource(id = R.string.compatible_profiles_alert_message),
            )
        }

        Column(
            modifier = Modifier.padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel05,
                top = TalreZoTheme.spacingDimensions.spacingLevel07,
                end = TalreZoTheme.spacingDimensions.spacingLevel05,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel04,
            ),
            verticalArrangement = Arrangement.spacedBy(
                TalreZoTheme.spacingDimensions.spacingLevel05
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list shows just the title and the optional alert. A null `selectedProfile`
            // leaves every row unmarked. The helper text shows the name of the profile's type.
            profiles.forEach { value ->
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = value.alias,
                    helperText = value.type.name,
                    selected = value == selectedProfile,
                    onSelect = {
                        onProfileSelected(value)
                    }
                )
            }
        }
    }
}
