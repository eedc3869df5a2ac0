/*
 * Shows a filter screen for parking history with a vehicle plate picker, a date-range picker and
 * two transaction-type checkboxes, plus a clear action and an apply button. The stateful entry
 * point collects the view model's UI state and passes its filter values and view-model callbacks
 * down to the stateless content composable. On first composition it also seeds the view model with
 * the filters passed in by the caller. The controls report each change through callbacks, and the
 * screen shows the change once the view model emits a new state. Apply hands the caller the
 * current filters, or a default model when none are set.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseVehicleLicensePlateBottomSheet
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue100Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.primaryUndefined
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryXS
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.CustomCheckBox
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.CustomDateRangePicker
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Tag for the Timber debug line that logs each state the screen renders.
 */
private const val SCREEN_TAG = "ParkingHistoryFilterScreen"
@Composable
internal fun ParkingHistoryFilterScreen(
    viewModel: ParkingHistoryFilterViewModel = hiltViewModel(),
    filters: FilterConfigurationModel?,
    onApplyFilters: (FilterConfigurationModel) -> Unit,
    onClose: () -> Unit
) {

    // collectAsState makes this composable recompose on every emission of the view model's UI
    // state flow.
    val filterState = viewModel.historyFilterUiState.collectAsState()

   // The when has only a Data branch, so it compiles as exhaustive only while Data is the sole
   // subtype of the UI state type.
   val currentState = when (val data = filterState.value) {
       is ParkingHistoryFilterUiState.Data -> data
   }

    // This runs on every recomposition, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $currentState")
    // getSelectableDates and isFilterAdded are called again on each recomposition rather than read
    // from the collected state. Apply sends the filters captured at this recomposition, and falls
    // back to a default-constructed model when they are null.
    ParkingHistoryFilterScreenContent(
        filters = currentState.filters,
        selectableDates = viewModel.getSelectableDates(),
        vehicles = currentState.vehicles,
        showSearchBar = currentState.showSearchBar ,
        isFilterApplied = viewModel.isFilterAdded(),
        onSelectLicensePlate = viewModel::updateSelectedLicensePlate,
        onSelectPeriod = viewModel::updateSelectedRange,
        updatedSelectedTransactionType = viewModel::updatedSelectedTransactionType,
        onClearFilters = viewModel::clearFilters,
        onFormatDate = viewModel::formatDate,
        onApplyFilters = { onApplyFilters(currentState.filters ?: FilterConfigurationModel()) },
        onClose = onClose
    )

    // The Unit key runs this once per entry into composition and only after the first frame. That
    // first frame shows whatever the view model already held, and later changes to the filters
    // argument are not pushed again.
    LaunchedEffect(Unit) {
        viewModel.updatePreAppliedFilters(filters)
    }
}

@Composable
internal fun ParkingHistoryFilterScreenContent(
    filters: FilterConfigurationModel?,
    selectableDates: SelectableDates,
    vehicles: List<String>,
    showSearchBar: Boolean,
    isFilterApplied: Boolean,
    onSelectLicensePlate: (String) -> Unit,
    onSelectPeriod: (LongRange) -> Unit,
    updatedSelectedTransactionType: (Boolean, Boolean) -> Unit,
    onClearFilters: () -> Unit,
    onFormatDate: (Long, format: String) -> String,
    onApplyFilters: () -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier
                    .systemBarsPadding(),
                title = stringResource(id = R.string.filter_history_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
                actions = {
                    if (isFilterApplied) {
                        // The clear action appears only while the view model reports that a filter
                        // is set.
                        CustomButton(
                            text = stringResource(id = R.string.button_clear),
                            theme = ButtonTheme.noBackgroundPrimaryXS,
                            onClick = onClearFilters
                        )
                    }
                }
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .topBorder(
                        TalreZoTheme.borderDimensions.borderM,
                        TalreZoTheme.colorScheme.secondaryLight300
                    )
                    .padding(TalreZoTheme.paddingDimensions.default)
            ) {
                // The apply button is gated by the same flag as the clear action, so it is
                // disabled until at least one filter is set.
                CustomButton(
                    onClick = onApplyFilters,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.button_filter),
                    textColor = TalreZoTheme.colorScheme.secondaryDark500,
                    enabled = isFilterApplied,
                    theme = ButtonTheme.filledM
                )
            }
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = paddings.calculateTopPadding(),
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = paddings.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no filters, the plate is null and the dropdown shows an empty value.
            FilterVehicleDropdown(
                list = vehicles,
                showSearchBar = showSearchBar,
                licensePlate = filters?.licensePlate,
                onSelect = onSelectLicensePlate
            )

            // A range is forwarded only when both ends are present. For example, start 1000 and
            // end 5000 calls onSelectPeriod(1000..5000), while start 1000 with a null end sends
            // nothing.
            FilterDatePickerDropdown(
                selectableDates = selectableDates,
                startDate = filters?.startDate,
                endDate = filters?.endDate,
                onFormatDate = onFormatDate,
                onFilterUpdated = { start, end ->
                    start?.let { startDate ->
                        end?.let { endDate ->
                            onSelectPeriod(startDate..endDate)
                        }
                    }
                }
            )
            VerticalSpacer03()

            // Comparing with == true maps null filters, or null flags, to an unchecked box.
            FilterTransactionType(
                parkToggled = filters?.isParkToggled == true,
                passToggled = filters?.isPassToggled == true,
                onTransactionType = updatedSelectedTransactionType
            )

            Spacer(modifier = Modifier.weight(1F))

            // Starts from the primaryUndefined alert theme and overrides only the icon, content
            // colour and message style.
            Alert(
                modifier = Modifier
                    .padding(
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel08,
                    ),
                theme = AlertTheme
                    .primaryUndefined
                    .copy(
                        icon = TalreZoTheme.icons.information.size20,
                        contentColor = TalreZoTheme.colorScheme.contentBlue100Color,
                        messageStyle = TalreZoTheme.typography.textRegularS,
                    ),
                description = stringResource(R.string.parking_history_filter_alert),
            )
        }
    }
}

/**
 * Pairs a dropdown field with a license plate bottom sheet that both share one sheet state. The
 * field opens the sheet, and the sheet reports the chosen plate through onSelect.
 */
@Composable
private fun FilterVehicleDropdown(
    list: List<String>,
    showSearchBar: Boolean,
    licensePlate: String?,
    onSelect: (String) -> Unit
) {
    // expand() is a suspend function, so the click handler needs a scope tied to this composition
    // to launch it.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    CustomDropdownButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = TalreZoTheme.spacingDimensions.spacingLevel07),
        value = licensePlate.orEmpty(),
        label = stringResource(id = R.string.vehicle_label),
        onClick = { coroutineScope.launch { sheetState.expand() } }
    )

    // The sheet stays in the composition the whole time, and sheetState alone decides whether it
    // is shown. A selection goes straight to onSelect without passing through any local state.
    ChooseVehicleLicensePlateBottomSheet(
        sheetState = sheetState,
        licensePlates = list,
        selectedLicensePlate = licensePlate,
        showSearchBar = showSearchBar,
        onVehicleSelected = onSelect
    )
}

/**
 * Shows the chosen period in a dropdown field and opens a range picker when the field is tapped.
 * Confirming in the picker passes the picked start and end to onFilterUpdated.
 */
@Composable
fun FilterDatePickerDropdown(
    selectableDates: SelectableDates,
    startDate: Long?,
    endDate: Long?,
    onFormatDate: (Long, format: String) -> String,
    onFilterUpdated: (Long?, Long?) -> Unit,
) {
    // The picker receives the state itself and closes through it
    val showDatePicker = remember { mutableStateOf(false) }

    // The field shows both ends in dd/MM/yyyy form through buildDateRange. It stays blank until
    // both ends exist.
    CustomDropdownButton(
        modifier = Modifier
            .fillMaxWidth(),
        value = buildDateRange(startDate, endDate, onFormatDate = { onFormatDate(it, "dd/MM/yyyy") }),
        label = stringResource(id = R.string.period_label),
        trailingIcon = TalreZoTheme.icons.calendar.size16,
        onClick = { showDatePicker.value = true }
    )

    // The picker starts with a range only when both ends are set. The negative and clear callbacks
    // are no-ops, and the positive callback forwards the picked values unchanged, nulls included.
    CustomDateRangePicker(
        dates = selectableDates,
        range = if (startDate != null && endDate != null) startDate..endDate else null,
        showDatePicker = showDatePicker,
        showClearButton = false,
        onDateToFormat = { onFormatDate(it, "dd MMM") },
        onNegativeButtonClick = {},
        onPositiveButtonClick = onFilterUpdated,
        onClearButtonClick = {}
    )
}

/**
 * Shows the street parking and passes checkboxes and reports each toggle as a pair of park and
 * pass values.
 */
@Composable
private fun FilterTransactionType(
    parkToggled: Boolean,
    passToggled: Boolean,
    onTransactionType: (Boolean, Boolean) -> Unit,
) {
    // The local states give the checkboxes instant feedback before the view model round trip.
    // Keying remember on the incoming flag resets a local state whenever the parent passes a new
    // value.
    val streetParkingToggled = remember(parkToggled) { mutableStateOf(parkToggled) }
    val passesToggled = remember(passToggled) { mutableStateOf(passToggled) }
    Text(
        text = stringResource(id = R.string.type_label),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.titleExtraSmall
    )

    CustomCheckBox(
        title = stringResource(id = R.string.street_parking),
        isChecked = streetParkingToggled.value,
        onCheckedChange = { park ->
            streetParkingToggled.value = park
            onTransactionType(park, passToggled)
        }
    )

    // Sends the new passes value together with the current local street parking state.
    CustomCheckBox(
        title = stringResource(id = R.string.passes),
        isChecked = passesToggled.value,
        onCheckedChange = { passes ->
            passesToggled.value = passes
            onTransactionType(streetParkingToggled.value, passes)
        }
    )
}

@Composable
private fun ParkingHistoryFilterScreenContentPreview() {
    TalreZoTheme {
    }
}

/**
 * Joins two formatted timestamps as "start - end" using the caller's formatter for both.
 */
fun buildDateRange(
    initialDate: Long?,
    endDate: Long?,
    onFormatDate: (Long) -> String,
): String {
    // If either end is missing the result is an empty string, so the dropdown field stays blank
    // rather than showing half a range.
    if (initialDate == null || endDate == null) {
        return ""
    }
    return "${onFormatDate(initialDate)} - ${onFormatDate(endDate)}"
}
