/*
 * Renders a form for defining a traffic alert and keeps it in step with the view model's UI state.
 * The form covers cascading highway, direction, entry point and exit point choices, weekday tags
 * and a begin/end time window. Each choice goes to an update method on the view model, and the
 * screen recomposes from the state collected back from it. If initialization failed, a generic
 * error layout replaces the whole form; otherwise a loader, an error snackbar and a success
 * auto-close are layered around it. Save stays disabled until isValidForm returns true and at
 * least one day is ticked, and both time pickers report their starting values once so the view
 * model always holds a time window.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.extension.getName
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.CustomBottomSheetDropdown
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.item.SelectableItem
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.tag.Tag
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagTheme
import com.dorsafen.talrezo.uitoolkit.ui.tag.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.CustomTimePickerDialog
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Number of tags per row in CustomHorizontalGrid; for example seven entries are laid out as rows
 * of 3, 3 and 1.
 */
private const val DEFAULT_GRID_ROW = 3

/**
 * Fallback start time used when the state gives no initial begin time, so the begin picker opens
 * at 00:00.
 */
private const val BEGIN_PERIOD_DEFAULT_HOUR = 0
private const val BEGIN_PERIOD_DEFAULT_MINUTE = 0

/**
 * Fallback end time used when the state gives no initial end time; with both fallbacks the
 * reported window is 00:00 to 23:59.
 */
private const val END_PERIOD_DEFAULT_HOUR = 23
private const val END_PERIOD_DEFAULT_MINUTE = 59

@Composable
fun TrafficAlertDefinitionScreen(
    viewModel: TrafficAlertDefinitionViewModel = hiltViewModel(),
    onNavigateToContacts: () -> Unit,
    onClose: () -> Unit,
) {
    // Each new state emitted by the view model recomposes this screen, which re-evaluates every
    // branch below.
    val uiState by viewModel.trafficAlertDefinitionUiState.collectAsState()

    val snackBarState = remember { SnackbarHostState() }

    // Data is the only state handled, and as an expression this when must be exhaustive, so a new
    // state subtype would need its own branch here.
    val data = when (val state = uiState) {
        is TrafficAlertDefinitionUiState.Data -> state
    }
    val error = data.error

    // LaunchedEffect keyed on Unit runs only when it enters composition, so onClose is called once
    // when isSuccess becomes true rather than on every recomposition while it stays true.
    if (data.isSuccess) {
        LaunchedEffect(Unit) {
            onClose()
        }
    }

    // An initialization error replaces the entire screen, and its button goes to contacts rather
    // than retrying.
    if (data.initializingError != null) {
        GenericStateLayout(
            modifier = Modifier.fillMaxHeight(),
            title = stringResource(id = R.string.generic_error_message),
            description = stringResource(id = R.string.generic_error_description),
            image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(id = R.string.generic_error_button_text),
                onClick = onNavigateToContacts,
            ),
        )
        // Returning early means the form, loader and snackbar error effect are never composed in
        // the initialization-error case.
        return
    }

    // The Box stacks the form and the snackbar so the snackbar can be aligned to the bottom edge
    // over the form.
    Box(modifier = Modifier) {
        // isFormValid is computed by calling the view model during composition, so it is
        // re-evaluated each time a state change recomposes this function.
        TrafficAlertDefinitionScreenContent(
            highwaysList = data.highwaysList,
            highwayDirectionsList = data.highwayDirectionsList,
            selectedHighway = data.selectedHighway,
            selectedDirection = data.selectedDirection,
            selectedEntryPoint = data.selectedEntryPoint,
            selectedExitPoint = data.selectedExitPoint,
            selectedBeginPeriod = data.selectedBeginPeriod,
            selectedBeginPeriodInitialTime = data.selectedBeginPeriodInitialTime,
            selectedEndPeriod = data.selectedEndPeriod,
            selectedEndPeriodInitialTime = data.selectedEndPeriodInitialTime,
            scheduleOptions = data.availableDays,
            onHighwaySelected = viewModel::updateSelectedHighway,
            onDirectionSelected = viewModel::updateSelectedDirection,
            onEntryPointSelected = viewModel::updateSelectedEntryPoint,
            onExitPointSelected = viewModel::updateSelectedExitPoint,
            onDaySelected = viewModel::updateSelectedWeekDay,
            onBeginPeriodSelected = viewModel::updateSelectedBeginPeriod,
            onEndPeriodSelected = viewModel::updateSelectedEndPeriod,
            isFormValid = viewModel.isValidForm(),
            onSave = viewModel::saveAlertChanges,
            onClose = onClose,
        )

        // Only displays messages; they are posted to snackBarState by the error effect at the end
        // of this function.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error,
        )
    }

    // Composed after the Box, so the loader is drawn over both the form and the snackbar while
    // loading.
    if (data.isLoading) {
        LoaderLayer(modifier = Modifier.fillMaxSize(), content = loaderLayerContent)
    }

    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val errorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
    // Restarts whenever error changes. showSnackbar suspends until the message is dismissed or
    // times out, and only then is resetError called. Setting error back to null restarts the
    // effect with nothing to show, so a later error, even an equal one, triggers a new snackbar.
    LaunchedEffect(error) {
        if (error != null) {
            snackBarState.showSnackbar(
                message = errorMessage,
                withDismissAction = true,
            )
            viewModel.resetError()
        }
    }
}

/**
 * Stateless form body: every value arrives as a parameter and every user action leaves through a
 * callback, so the displayed selections are exactly those held in the view model's state.
 */
@Composable
private fun TrafficAlertDefinitionScreenContent(
    highwaysList: List<HighwayModel>,
    highwayDirectionsList: List<DirectionModel>,
    selectedHighway: HighwayModel?,
    selectedDirection: DirectionModel?,
    selectedEntryPoint: HighwayEntryPointModel?,
    selectedExitPoint: HighwayPointModel?,
    selectedBeginPeriod: String?,
    selectedBeginPeriodInitialTime: Pair<Int, Int>?,
    selectedEndPeriod: String?,
    selectedEndPeriodInitialTime: Pair<Int, Int>?,
    scheduleOptions: Map<WeekDay, Boolean>,
    onHighwaySelected: (highwaySelected: HighwayModel) -> Unit,
    onDirectionSelected: (directionSelected: DirectionModel) -> Unit,
    onEntryPointSelected: (entryPointSelected: HighwayEntryPointModel) -> Unit,
    onExitPointSelected: (exitPointSelected: HighwayPointModel) -> Unit,
    onDaySelected: (day: WeekDay, isSelected: Boolean) -> Unit,
    onBeginPeriodSelected: (hour: Int, minute: Int) -> Unit,
    onEndPeriodSelected: (hour: Int, minute: Int) -> Unit,
    isFormValid: Boolean,
    onSave: () -> Unit,
    onClose: () -> Unit,
) {
    // The top bar's close icon calls onClose, and the bottom bar holds the save button.
    // hasSelectedDay is true only if some weekday maps to true; for example, if every day maps to
    // false, save is disabled even when isFormValid is true.
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.alert_traffic_set_alert_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
                colors = TopNavigationBarColors.secondaryDark500Colors,
            )
        },
        bottomBar = {
            BottomBarContent(
                isFormValid = isFormValid,
                hasSelectedDay = scheduleOptions.containsValue(true),
                onSave = onSave,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = paddingValues.calculateTopPadding(),
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            ) {
                // Read once and shared as the search placeholder of all four dropdowns.
                val searchHint = stringResource(id = R.string.search)

                // Scrolls vertically so the dropdowns, day grid and time row stay reachable on
                // short screens; the Scaffold's top and bottom padding keep it clear of both bars.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VerticalSpacer05()

                    // Offers every highway, showing its name and handing the model itself back
                    // through onHighwaySelected.
                    CustomBottomSheetDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        list = highwaysList.map {
                            SelectableItem(
                                label = it.name,
                                item = it,
                            )
                        },
                        dropdownLabel = stringResource(id = R.string.highway),
                        dropdownValue = selectedHighway?.name.orEmpty(),
                        bottomSheetTitle = stringResource(id = R.string.alert_traffic_edit_highway_bottom_sheet_title),
                        searchBarPlaceholder = searchHint,
                        onSelected = onHighwaySelected,
                    )

                    // Disabled while the direction list is empty. The selected value shown is
                    // blank unless the selected direction has both from and to set.
                    CustomBottomSheetDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        list = highwayDirectionsList.map {
                            SelectableItem(
                                label = "${it.from} > ${it.to}",
                                item = it,
                            )
                        },
                        dropdownLabel = stringResource(id = R.string.direction),
                        dropdownValue = selectedDirection?.let {
                            if (it.from != null && it.to != null)
                                "${it.from} > ${it.to}"
                            else
                                null
                        }.orEmpty(),
                        bottomSheetTitle = stringResource(id = R.string.alert_traffic_edit_direction_bottom_sheet_title),
                        searchBarPlaceholder = searchHint,
                        enabled = highwayDirectionsList.isNotEmpty(),
                        onSelected = onDirectionSelected,
                    )

                    // Entry points come from the selected direction rather than from a list in the
                    // state; with no direction selected this is an empty list, which disables the
                    // dropdown.
                    val entryPoints = selectedDirection?.entryPoints.orEmpty()
                    CustomBottomSheetDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        list = entryPoints.map {
                            SelectableItem(
                                label = it.name,
                                item = it,
                            )
                        },
                        dropdownLabel = stringResource(id = R.string.from_entry_point),
                        dropdownValue = selectedEntryPoint?.name.orEmpty(),
                        bottomSheetTitle = stringResource(id = R.string.alert_traffic_edit_entry_point_bottom_sheet_title),
                        searchBarPlaceholder = searchHint,
                        enabled = entryPoints.isNotEmpty(),
                        onSelected = onEntryPointSelected,
                    )

                    // Exit points come from the selected entry point, completing the chain
                    // highway, direction, entry point, exit point, where each dropdown is disabled
                    // until the previous one yields options.
                    val exitPoints = selectedEntryPoint?.exitPoints.orEmpty()
                    CustomBottomSheetDropdown(
                        modifier = Modifier.fillMaxWidth(),
                        list = exitPoints.map {
                            SelectableItem(
                                label = it.name,
                                item = it,
                            )
                        },
                        dropdownLabel = stringResource(id = R.string.to_exit_point),
                        dropdownValue = selectedExitPoint?.name.orEmpty(),
                        bottomSheetTitle = stringResource(id = R.string.alert_traffic_edit_exit_point_bottom_sheet_title),
                        searchBarPlaceholder = searchHint,
                        enabled = exitPoints.isNotEmpty(),
                        onSelected = onExitPointSelected,
                    )

                    WeekDaysSelectionContent(
                        items = scheduleOptions,
                        onDaySelected = onDaySelected,
                    )

                    VerticalSpacer07()

                    // Shows the begin and end times as formatted strings from the state, while the
                    // pickers work from the hour and minute pairs.
                    TimeSelectionContent(
                        selectedBeginPeriod = selectedBeginPeriod,
                        selectedBeginPeriodInitialTime = selectedBeginPeriodInitialTime,
                        selectedEndPeriod = selectedEndPeriod,
                        selectedEndPeriodInitialTime = selectedEndPeriodInitialTime,
                        onBeginPeriodSelected = onBeginPeriodSelected,
                        onEndPeriodSelected = onEndPeriodSelected,
                    )
                }
            }
        },
    )
}

/**
 * Shows the schedule caption and one toggle tag per day, in the order the map iterates, reporting
 * each toggle with the day and its new value.
 */
@Composable
private fun WeekDaysSelectionContent(
    items: Map<WeekDay, Boolean>,
    onDaySelected: (day: WeekDay, isSelected: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.alert_traffic_edit_schedule_description),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS,
        )

        VerticalSpacer07()

        // toList turns the map into (day, isSelected) pairs, which are destructured in the lambda
        // below.
        CustomHorizontalGrid(
            verticalSpacing = TalreZoTheme.spacingDimensions.spacingLevel06,
            horizontalSpacing = TalreZoTheme.spacingDimensions.spacingLevel07,
            items = items.toList(),
        ) { (day, isSelected) ->
            var selected by remember(isSelected) {
                // Local copy keyed on isSelected: it flips at once when tapped and is reset to the
                // state's value whenever that value changes.
                mutableStateOf(isSelected)
            }

            Tag(
                theme = TagTheme.sizeL,
                text = day.getName(),
                selected = selected,
            ) {
                // The local value is flipped before the callback so the tag updates without
                // waiting for the view model's new state, and the callback receives the new value.
                selected = !selected
                onDaySelected(day, selected)
            }
        }
    }
}

@Composable
private fun TimeSelectionContent(
    selectedBeginPeriod: String?,
    selectedBeginPeriodInitialTime: Pair<Int, Int>?,
    selectedEndPeriod: String?,
    selectedEndPeriodInitialTime: Pair<Int, Int>?,
    onBeginPeriodSelected: (hour: Int, minute: Int) -> Unit,
    onEndPeriodSelected: (hour: Int, minute: Int) -> Unit,
) {
    // Keyed on the initial time pair, so a new pair from the state rebuilds the picker with that
    // time, while user edits survive other recompositions. With no pair it starts at 00:00.
    val startTimePickerState = remember(selectedBeginPeriodInitialTime) {
        TimePickerState(
            initialHour = selectedBeginPeriodInitialTime?.first ?: BEGIN_PERIOD_DEFAULT_HOUR,
            initialMinute = selectedBeginPeriodInitialTime?.second ?: BEGIN_PERIOD_DEFAULT_MINUTE,
            is24Hour = true,
        )
    }

    // Built the same way for the end time, starting at 23:59 when no pair is given.
    val endTimePickerState = remember(selectedEndPeriodInitialTime) {
        TimePickerState(
            initialHour = selectedEndPeriodInitialTime?.first ?: END_PERIOD_DEFAULT_HOUR,
            initialMinute = selectedEndPeriodInitialTime?.second ?: END_PERIOD_DEFAULT_MINUTE,
            is24Hour = true,
        )
    }

    // showDialog uses rememberSaveable, while timePickerDisplay uses plain remember.
    // timePickerDisplay records which button opened the dialog, and any value other than FROM
    // routes to the end picker below.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    var timePickerDisplay by remember { mutableStateOf<TimePickerDisplay?>(null) }

    Row(
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
    ) {
        // Both buttons have weight 1f, so they split the row width equally, minus the spacing
        // between them.
        Box(modifier = Modifier.weight(1f)) {
            CustomDropdownButton(
                onClick = {
                    timePickerDisplay = TimePickerDisplay.FROM
                    showDialog = true
                },
                value = selectedBeginPeriod.orEmpty(),
                label = stringResource(id = R.string.from),
            )
        }

        Box(modifier = Modifier.weight(1f)) {
            CustomDropdownButton(
                onClick = {
                    timePickerDisplay = TimePickerDisplay.TO
                    showDialog = true
                },
                value = selectedEndPeriod.orEmpty(),
                label = stringResource(id = R.string.at),
            )
        }
    }

    // One dialog serves both buttons. The picker state shown and the callback invoked on confirm
    // are both chosen by timePickerDisplay, so confirmed hours and minutes always come from the
    // picker that was displayed.
    CustomTimePickerDialog(
        visible = showDialog,
        timePickerState = if (timePickerDisplay == TimePickerDisplay.FROM) startTimePickerState else endTimePickerState,
        positiveButtonLabel = stringResource(id = R.string.confirm),
        onDismissRequest = {
            showDialog = false
        },
        onPositiveButtonClick = {
            if (timePickerDisplay == TimePickerDisplay.FROM) {
                onBeginPeriodSelected(
                    startTimePickerState.hour,
                    startTimePickerState.minute,
                )
            } else {
                onEndPeriodSelected(
                    endTimePickerState.hour,
                    endTimePickerState.minute,
                )
            }
        },
    )

    // Reports the initial picker times once
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, this runs only on first composition; later initial-time changes rebuild
        // the picker states but are not reported again here. For example, with no initial times,
        // the view model receives (0, 0) for the start and (23, 59) for the end.
        onBeginPeriodSelected(
            startTimePickerState.hour,
            startTimePickerState.minute,
        )

        onEndPeriodSelected(
            endTimePickerState.hour,
            endTimePickerState.minute,
        )
    }
}

/**
 * Save bar separated from the form by a top border; its button is enabled only when both
 * isFormValid and hasSelectedDay are true.
 */
@Composable
private fun BottomBarContent(
    isFormValid: Boolean,
    hasSelectedDay: Boolean,
    onSave: () -> Unit,
) {
    Box(
        modifier = Modifier.Companion.topBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300,
        ),
    ) {
        CustomButton(
            onClick = onSave,
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            text = stringResource(id = R.string.button_save),
            enabled = isFormValid && hasSelectedDay,
            theme = ButtonTheme.filledM,
        )
    }
}

/**
 * Lays out items in rows of DEFAULT_GRID_ROW, spacing rows vertically and items horizontally. The
 * last row may hold fewer items, and an empty list composes an empty column.
 */
@Composable
private fun <T> CustomHorizontalGrid(
    verticalSpacing: Dp,
    horizontalSpacing: Dp,
    items: List<T>,
    content: @Composable (T) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked splits the list in order without dropping items, so the grid preserves the
        // caller's ordering row by row.
        items.chunked(DEFAULT_GRID_ROW).forEach { chunkedItems ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top,
            ) {
                chunkedItems.forEach {
                    content(it)
                }
            }
        }
    }
}
