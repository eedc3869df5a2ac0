/*
 * Renders the parking-helper filter screen from the view model's filter state and sends each user
 * edit back to the view model. The top-level composable collects the state and shows a loader
 * while initializing. Otherwise it builds a scaffold with clear and apply buttons around the
 * filter content. Once an update succeeds, it only calls onFiltersApplied. The content composable
 * keeps a locally saved date and time, opens a date picker from the period dropdown and then a
 * time picker, and forwards both values only when the time is confirmed.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumL
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryXS
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.CustomCheckBox
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.CustomDatePicker
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.CustomTimePickerDialog
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import timber.log.Timber

/**
 * Tag for the Timber log line that records the state class on each recomposition.
 */
private const val SCREEN_TAG = "ParkingHelperFiltersScreen"

@Composable
internal fun ParkingHelperFiltersScreen(
    model: ParkingHelperFilterViewModel = hiltViewModel(),
    onFiltersApplied: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState makes this composable recompose whenever the view model emits a new filter
    // state.
    val state by model.filterUiState.collectAsState()
    Timber.tag(SCREEN_TAG).w("current state: ${state::class.java.simpleName}")

    // Only the Data state is drawn here; any other state falls through and composes nothing.
    when (val currentState = state) {
        is ParkingHelperFilterUiState.Data -> {
            // Success is checked before initializing, so once isUpdatedSuccess is true no UI is
            // drawn and only the callback runs.
            if (currentState.isUpdatedSuccess) {
                // LaunchedEffect keyed on Unit runs the callback once while this branch stays in
                // composition, not again on every recomposition, so the caller is not notified
                // repeatedly.
                LaunchedEffect(key1 = Unit, block = { onFiltersApplied() })
                // Returns from the composable so nothing below is composed in this pass.
                return
            }

            // While initializing, a full-size transparent loader takes the place of the whole
            // scaffold.
            if (currentState.isInitializing) {
                LoaderLayer(Modifier.fillMaxSize(), color = Color.Transparent, content = loaderLayer)
            } else {
                // The bottom apply button calls setFilters and is enabled only when both
                // isFilterApplied and isApplyEnabled are true.
                Scaffold(
                    modifier = Modifier.systemBarsPadding(),
                    topBar = {
                        TopNavigationBar(
                            modifier = Modifier.systemBarsPadding(),
                            title = stringResource(R.string.parking_helper_filters_screen_title),
                            theme = TopNavigationBarTheme.back,
                            onNavigationIconClicked = onClose,
                            actions = {
                                if (currentState.shouldAllowClear) {
                                    // The clear action is shown only when shouldAllowClear is set,
                                    // and it calls clearFilters directly.
                                    CustomButton(
                                        onClick = model::clearFilters,
                                        text = stringResource(R.string.button_clear),
                                        theme = ButtonTheme.noBackgroundPrimaryXS
                                    )
                                }
                            }
                        )
                    },
                    bottomBar = {
                        CustomButton(
                            onClick = model::setFilters,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(R.string.button_filter),
                            enabled = currentState.isFilterApplied && currentState.isApplyEnabled,
                            theme = ButtonTheme.filledM
                        )
                    }
                ) { paddingValues ->
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)) {
                        // The date-and-time callback returns early if either value is null, so the
                        // view model only ever receives a complete date and time pair.
                        ParkingHelperFilterContent(
                            dates = model.getSelectableDates(),
                            initialDate = currentState.newFilter.date,
                            selectedDate = model.formatDate(currentState.newFilter.date),
                            selectedTime = model.formatTime(currentState.newFilter.time),
                            onStreetChecked = currentState.newFilter.data.showOnStreet,
                            offStreetChecked = currentState.newFilter.data.showOffStreet,
                            formattedDate = model::formatDate,
                            updateCheckboxes = model::toggleCheckbox,
                            updatedDateAndTime = { date, time ->
                                date ?: return@ParkingHelperFilterContent
                                time ?: return@ParkingHelperFilterContent
                                model.updatedDateAndTime(date, time)
                            },
                            onPeriodClicked = model::logPeriodClickEvent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless except for the picked date, the picked time and picker visibility. The on- and
 * off-street values and the displayed strings all come from the caller.
 */
@Composable
private fun ParkingHelperFilterContent(
    dates: SelectableDates,
    initialDate: Long?,
    selectedDate: String,
    selectedTime: Pair<String, String>?,
    onStreetChecked: Boolean,
    offStreetChecked: Boolean,
    formattedDate: (Long?) -> String,
    updateCheckboxes: (Boolean, Boolean) -> Unit,
    updatedDateAndTime: (date: Long?, time: String?) -> Unit,
    onPeriodClicked: () -> Unit
) {
    // The context is captured so formatTimeValue can run inside non-composable click callbacks,
    // where stringResource cannot be called.
    val context = LocalContext.current
    // rememberSaveable keeps the picked date across configuration changes. It is seeded from
    // initialDate only on first composition, so a later initialDate does not overwrite it.
    var selectedDateAux: Long? by rememberSaveable { mutableStateOf(initialDate) }
    // selectedTime holds hour and minute strings. Each part must parse with toInt, or composition
    // fails with a NumberFormatException.
    var selectedTimeAux: String? by rememberSaveable {
        mutableStateOf(selectedTime?.let {
            formatTimeValue(
                context,
                it.first.toInt(),
                it.second.toInt()
            )
        })
    }

    // The dropdown shows text only when the formatted date is non-empty and a time exists. For
    // example, hour "09" and minute "05" fill the resource's second and third arguments, and
    // otherwise the field is an empty string.
    val timeStringValue =
        if (selectedDate.isNotEmpty() && selectedTime != null)
            stringResource(
                id = R.string.parking_helper_filters_date_time_value,
                selectedDate,
                selectedTime.first,
                selectedTime.second
            )
        else
            ""

    // Plain remember, not rememberSaveable, so both pickers start hidden again after recreation.
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    // Seeded from the current filter time, or 0 and 0 when there is none, on a 24-hour clock.
    val timePickerState = rememberTimePickerState(
        initialHour = selectedTime?.first?.toInt() ?: 0,
        initialMinute = selectedTime?.second?.toInt() ?: 0,
        is24Hour = true
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer05()

        InformationContent(
            title = stringResource(R.string.parking_helper_filters_parking_type_header_title),
            description = stringResource(R.string.parking_helper_filters_parking_type_header_description)
        )

        VerticalSpacer05()

        CheckBoxesContent(
            onStreetChecked = onStreetChecked,
            offStreetChecked = offStreetChecked,
            updateCheckboxes = updateCheckboxes
        )

        VerticalSpacer03()

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight500
        )

        VerticalSpacer08()

        InformationContent(
            title = stringResource(R.string.parking_helper_filters_parking_time_header_title),
            description = stringResource(R.string.parking_helper_filters_parking_time_header_description)
        )

        VerticalSpacer08()

        CustomDropdownButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            value = timeStringValue,
            label = stringResource(R.string.period_label),
            trailingIcon = TalreZoTheme.icons.calendar.size16,
            onClick = {
                onPeriodClicked()
                showDatePicker.value = true
            }
        )
    }

    // The date picker receives the shared showDatePicker state so it can toggle it itself.
    // Choosing a date only stores it locally and opens the time picker, and nothing reaches the
    // view model yet.
    CustomDatePicker(
        openDatePickerInitialState = showDatePicker,
        initialDate = selectedDateAux,
        datesAvailable = dates,
        formattedDate = formattedDate,
        onDismiss = {},
        onDateSelected = {
            selectedDateAux = it
            showTimePicker.value = true
        }
    )

    // Confirm reads hour and minute from the picker state, formats them, sends the stored date and
    // the new time to the caller, and hides the dialog. Dismiss only hides it and sends nothing,
    // though the chosen date stays in selectedDateAux.
    CustomTimePickerDialog(
        visible = showTimePicker.value,
        timePickerState = timePickerState,
        positiveButtonLabel = stringResource(R.string.button_confirm),
        onPositiveButtonClick = {
            selectedTimeAux = formatTimeValue(
                context,
                timePickerState.hour,
                timePickerState.minute
            )
            updatedDateAndTime(selectedDateAux, selectedTimeAux)
            showTimePicker.value = false
        },
        onDismissRequest = { showTimePicker.value = false }
    )
}

/**
 * Each box reports its new value together with the other box's current value, so the callback
 * always gets the full on-street and off-street pair. For example, with off-street true, checking
 * on-street calls updateCheckboxes(true, true).
 */
@Composable
fun CheckBoxesContent(
    onStreetChecked: Boolean,
    offStreetChecked: Boolean,
    updateCheckboxes: (Boolean, Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
        horizontalAlignment = Alignment.Start,
    ) {
        CustomCheckBox(
            title = stringResource(R.string.parking_helper_filters_checkbox_on_street_label),
            isChecked = onStreetChecked,
            onCheckedChange = { updateCheckboxes(it, offStreetChecked) }
        )

        CustomCheckBox(
            title = stringResource(R.string.parking_helper_filters_checkbox_off_street_label),
            isChecked = offStreetChecked,
            onCheckedChange = { updateCheckboxes(onStreetChecked, it) }
        )
    }
}

/**
 * Stacks a title and a lighter description with level-03 spacing, indented by the default
 * horizontal padding.
 */
@Composable
private fun InformationContent(
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.componentLabelMediumL
        )

        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

/**
 * Formats hour and minute as integer arguments of a string resource. For this reason, the text
 * shown in the dropdown comes from the time strings, not from this value.
 */
private fun formatTimeValue(context: Context, hour: Int, minute: Int) =
    context.getString(R.string.parking_helper_filters_time_format, hour, minute)
