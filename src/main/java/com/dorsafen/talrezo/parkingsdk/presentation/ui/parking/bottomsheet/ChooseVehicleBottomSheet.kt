/*
 * Shows a modal bottom sheet for choosing a vehicle, either from plain license-plate strings or
 * from vehicle detail models, narrowed by a search query. Both public entry points remember their
 * own coroutine scope and query state, then hand a filtering lambda to one shared private sheet.
 * That sheet lays out a title, an optional search bar, an optional alert, a scrolling list of
 * matches and an optional add-vehicle button pinned at the bottom. The search bar writes the query
 * state and the list reads it back through the lambda, so typing recomposes only the matches. A
 * separate effect expands or hides the sheet once, when it first enters composition, depending on
 * whether a plate or vehicle name is already chosen.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.primaryUndefined
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Matches each plate with its quotation marks removed, case-insensitively, while the label and the
 * selection check use the raw string. For example, a stored plate with quotes around AB-12 matches
 * the query "ab-1", and it shows as selected only if selectedLicensePlate equals the quoted string
 * exactly. An empty query matches every plate, because any string contains "".
 */
@Composable
fun ChooseVehicleLicensePlateBottomSheet(
    sheetState: SheetState,
    licensePlates: List<String>,
    showSearchBar: Boolean,
    selectedLicensePlate: String?,
    alertMessage: String? = null,
    onDismiss: () -> Unit = {},
    onVehicleSelected: (licensePlate: String) -> Unit,
) {
    // Remembered per composition, so the scope and the typed query survive recomposition but are
    // reset when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    val searchQuery = remember { mutableStateOf("") }
    ChooseBottomSheet(
        sheetState = sheetState,
        scope = scope,
        searchQuery = searchQuery,
        showSearchBar = showSearchBar,
        alertMessage = alertMessage,
        onDismiss = onDismiss,
        filterContent = { searchQuery ->
            licensePlates
                .filter { it.removeQuotationMark().contains(searchQuery, ignoreCase = true) }
                .forEach { licensePlate ->
                    CustomRadioButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        label = licensePlate,
                        selected = licensePlate == selectedLicensePlate,
                        theme = CustomRadioButtonTheme.defaultStyle.copy(
                            labelLeadingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
                        ),
                        onSelect = {
                            onVehicleSelected(licensePlate)
                            scope.launch {
                                // Hiding is launched after the callback has already run, so the
                                // caller sees the selection before the sheet animates closed.
                                sheetState.hide()
                            }
                        }
                    )
                }
        }
    )
}

/**
 * Shows vehicle models instead of bare plates. Selecting a row only calls onVehicleSelected, so
 * closing the sheet is up to the caller. onNavigateToNewVehicle left null removes the add button.
 */
@Composable
fun ChooseVehicleBottomSheet(
    sheetState: SheetState,
    vehicles: List<VehicleDetailsModel>,
    showSearchBar: Boolean,
    selectedLicensePlate: String?,
    alertMessage: String? = null,
    onNavigateToNewVehicle: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    onVehicleSelected: (vehicle: VehicleDetailsModel) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val searchQuery = remember { mutableStateOf("") }

    // The alert is passed on only when there is at least one vehicle; with an empty list,
    // alertMessage is replaced by null.
    ChooseBottomSheet(
        sheetState = sheetState,
        scope = scope,
        searchQuery = searchQuery,
        showSearchBar = showSearchBar,
        alertMessage = if (vehicles.isNotEmpty()) alertMessage else null,
        onNavigateToNewVehicle = onNavigateToNewVehicle,
        onDismiss = onDismiss,
        filterContent = { searchQuery ->
            vehicles
                .filter {
                    // A vehicle is kept if its quote-stripped plate or its name contains the
                    // query, ignoring case. The "== true" turns a null field into no match, so a
                    // vehicle whose plate and name are both null is filtered out even for an empty
                    // query.
                    it.licensePlate?.removeQuotationMark()?.contains(
                        searchQuery,
                        ignoreCase = true
                    ) == true || it.name?.contains(
                        searchQuery,
                        ignoreCase = true
                    ) == true
                }
                .forEach { vehicle -> VehicleOption(vehicle, selectedLicensePlate, onVehicleSelected) }
        }
    )
}

/**
 * Hosts the shared layout: a centred title above the list content. It owns the dismiss handling
 * and the keyboard-based padding for both entry points.
 */
@Composable
private fun ChooseBottomSheet(
    sheetState: SheetState,
    scope: CoroutineScope,
    searchQuery: MutableState<String>,
    showSearchBar: Boolean,
    alertMessage: String?,
    filterContent: @Composable (searchQuery: String) -> Unit,
    onNavigateToNewVehicle: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // The IME bottom inset is read in pixels and used as a Dp value, and Unspecified is filtered
    // out. The padding below becomes inset * 100 / screenHeight dp, so a 400 inset on an 800dp
    // screen gives 50dp, and no keyboard gives 0dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current).toFloat().dp
        .takeIf { it != Dp.Unspecified }

    // Keyboard inset scaled in proportion to the screen height
    val keyboardAdjustedHeight = (((keyboardHeight ?: 0.dp) * 100) / screenHeight).dp
    // Keyed on scope, sheetState and onDismiss, so the same lambda instance is reused until one of
    // them changes. The hide is only launched, so onDismiss runs right away rather than after the
    // animation ends.
    val dismiss = remember<() -> Unit>(scope, sheetState, onDismiss) {
        {
            scope.launch { sheetState.hide() }
            onDismiss()
        }
    }
    CustomBottomSheet.modal(
        scope = scope,
        sheetState = sheetState,
        onDismiss = dismiss
    ) {
        // The keyboard-derived value pads both the top and the bottom of the column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = keyboardAdjustedHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.choose_vehicle),
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.textSemiBoldXL,
                color = TalreZoTheme.colorScheme.secondaryDark500
            )

            ChooseVehicleBottomSheetContent(
                searchQuery = searchQuery,
                showSearchBar = showSearchBar,
                alertMessage = alertMessage,
                onNavigateToNewVehicle = onNavigateToNewVehicle,
                filterContent = filterContent
            )
        }
    }
}

/**
 * Forwards every argument unchanged to VehiclesListContent.
 */
@Composable
private fun ChooseVehicleBottomSheetContent(
    searchQuery: MutableState<String>,
    showSearchBar: Boolean,
    alertMessage: String?,
    onNavigateToNewVehicle: (() -> Unit)? = null,
    filterContent: @Composable (searchQuery: String) -> Unit,
) {
    VehiclesListContent(
        searchQuery = searchQuery,
        showSearchBar = showSearchBar,
        alertMessage = alertMessage,
        onNavigateToNewVehicle = onNavigateToNewVehicle,
        filterContent = filterContent,
    )
}

/**
 * Stacks the searchable list and the optional pinned add button in one Box. The list is padded at
 * the bottom by the button's measured height so the button does not cover its last rows.
 */
@Composable
private fun VehiclesListContent(
    modifier: Modifier = Modifier,
    searchQuery: MutableState<String>,
    showSearchBar: Boolean,
    alertMessage: String?,
    filterContent: @Composable (searchQuery: String) -> Unit,
    onNavigateToNewVehicle: (() -> Unit)? = null,
) {
    // Starts at 0dp and stays there when no add button is shown. Otherwise it is updated after the
    // button column is laid out, which triggers a recomposition with the real padding.
    var addButtonHeight by remember { mutableStateOf(0.dp) }
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(bottom = addButtonHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When the bar is hidden, the query keeps its current value, which is "" unless
            // something else has written it.
            if (showSearchBar) {
                Search(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = TalreZoTheme.paddingDimensions.default),
                    shape = RectangleShape,
                    leadingIcon = TalreZoTheme.icons.search.size24,
                    placeholder = stringResource(R.string.search),
                    query = searchQuery.value,
                    onQueryChanged = { searchQuery.value = it },
                    theme = SearchTheme.outlinedSizeL
                )
            }

            // Rendered only for a non-null message; the vehicle sheet has already turned it into
            // null when its list is empty.
            if (alertMessage != null) {
                Alert(
                    modifier = Modifier.padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel07,
                        top = TalreZoTheme.spacingDimensions.spacingLevel07,
                        end = TalreZoTheme.spacingDimensions.spacingLevel07
                    ),
                    theme = AlertTheme.primaryUndefined.copy(
                        icon = TalreZoTheme.icons.information.size20,
                        contentColor = TalreZoTheme.colorScheme.contentBlue100Color
                    ),
                    description = alertMessage
                )
            }

            // Only this inner column scrolls, so the search bar and the alert stay fixed above the
            // rows.
            Column(
                modifier = Modifier
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel07,
                        end = TalreZoTheme.paddingDimensions.default
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
                horizontalAlignment = Alignment.Start
            ) {
                // The query value is read here, inside the scrolling column's content, so every
                // keystroke recomposes the filtered rows.
                filterContent(searchQuery.value)
            }
        }

        if (onNavigateToNewVehicle != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .heightOnGloballyPositioned {
                        // Receives the measured height of the whole bottom column (divider plus
                        // padded button) and feeds it back as the list's bottom padding.
                        addButtonHeight = it
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The function's modifier parameter reaches only this divider.
                HorizontalDivider(
                    modifier = modifier,
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )

                CustomButton(
                    modifier = Modifier
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                            top = TalreZoTheme.spacingDimensions.spacingLevel04,
                            end = TalreZoTheme.paddingDimensions.default,
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel10
                        ),
                    startIcon = TalreZoTheme.icons.plus.size20,
                    text = stringResource(R.string.add_vehicle_button),
                    theme = ButtonTheme.noBackgroundPrimaryM,
                    onClick = { onNavigateToNewVehicle() }
                )
            }
        }
    }
}

/**
 * One radio row per vehicle. The plate is the label, shown as "" when null, and the name is the
 * helper text. A filled favourite icon appears only for favourites. The row counts as selected
 * when the plate equals selectedLicensePlate, which also holds when both are null.
 */
@Composable
internal fun VehicleOption(
    vehicle: VehicleDetailsModel,
    selectedLicensePlate: String?,
    onVehicleSelected: (vehicle: VehicleDetailsModel) -> Unit
) {
    CustomRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        selected = vehicle.licensePlate == selectedLicensePlate,
        labelTrailingIcon = if (vehicle.isFavorite) TalreZoTheme.icons.favoriteFill.size20 else null,
        label = vehicle.licensePlate.orEmpty(),
        helperText = vehicle.name,
        theme = CustomRadioButtonTheme.defaultStyle.copy(
            labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
        ),
        onSelect = { onVehicleSelected(vehicle) }
    )
}

/**
 * Decides, when first composed, whether the user still has to pick a vehicle: the sheet is
 * expanded only when both the plate and the name are null or empty.
 */
@Composable
fun CheckForSelectedVehicle(
    chooseVehicleSheetState: SheetState,
    selectedLicensePlate: String?,
    selectedVehicleName: String?,
    onNoVehicleFound: () -> Unit,
) {
    // An empty string counts as missing, the same as null.
    val isLicensePlateMissing = selectedLicensePlate.isNullOrEmpty()
    val isVehicleNameMissing = selectedVehicleName.isNullOrEmpty()

    // Keyed on Unit, so this runs once per entry into composition. Later changes to the plate or
    // the name do not re-run it, because the two flags are captured from the first composition.
    LaunchedEffect(Unit) {
        if (isLicensePlateMissing && isVehicleNameMissing) {
            // expand suspends, so onNoVehicleFound is called only after expand returns.
            chooseVehicleSheetState.expand()
            onNoVehicleFound()
        } else {
            // Any non-empty plate or name is enough to keep the sheet hidden.
            chooseVehicleSheetState.hide()
        }
    }
}

/** The plate without its quotation marks, as the search matches it. */
internal fun String.removeQuotationMark(): String = replace("\"", "")
