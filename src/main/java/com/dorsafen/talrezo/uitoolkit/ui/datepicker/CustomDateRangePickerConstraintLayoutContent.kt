/*
 * Lays out a Material date range picker above a right-aligned row of cancel and OK buttons inside
 * a ConstraintLayout scope. Each call of the class instance resets the scope, creates two fresh
 * references and constrains the picker to sit above the button row. A custom title (a "select
 * dates" label with an optional clear button) and a headline (the selected range, formatted by the
 * caller) fill the picker's slots. Both buttons run their callback and then hide the picker
 * through the shared showDatePicker state. At the end, the scope's helper hash is compared with
 * its value at the start, and onHelpersChanged is reported if it differs.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer07

/**
 * Holds the inputs for one composition of the layout. Calling the instance as a function emits the
 * content into the given ConstraintLayoutScope.
 */
@Suppress("LongParameterList")
internal class CustomDateRangePickerConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val theme: CustomDatePickerTheme,
    private val skeleton: DatePickerFormatSkeleton,
    private val state: DateRangePickerState,
    private val showClearButton: Boolean,
    private val onClearButtonClick: () -> Unit,
    private val onDateToFormat: (Long) -> String,
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>,
    private val onPositiveButtonClick: (Long?, Long?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Writes the tracker on every composition, so code reading this state can see that the
        // content was composed again.
        contentTracker.value = Unit
        // Captured before reset, so it can be compared with the hash after the constraints below
        // are declared.
        val helpers = scope.helpersHashCode
        // Clears references and helpers from the previous pass, so createRefs hands out a fresh
        // pair each composition.
        scope.reset()
        val (pickerRef, buttonsRef) = scope.createRefs()
        val defaultPadding = TalreZoTheme.paddingDimensions.default

        DateRangePicker(
            state = state,
            modifier = with(scope) {
                // Gives the picker a fixed height and places it between the parent's top and the
                // button row's top, so the buttons stay below it.
                Modifier
                    .height(DefaultDatePickerStyles.height)
                    .constrainAs(pickerRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(buttonsRef.top)
                    }
            },
            dateFormatter = DatePickerDefaults.dateFormatter(
                yearSelectionSkeleton = skeleton.monthYearFormat,
                selectedDateSkeleton = skeleton.selectedDateSkeleton,
                selectedDateDescriptionSkeleton = skeleton.selectedDateDescriptionSkeleton
            ),
            title = {
                CustomDateRangePickerTitle(
                    defaultPadding = defaultPadding,
                    onClearButtonClick = onClearButtonClick,
                    showClearButton = showClearButton,
                    theme = theme
                )
            },
            headline = {
                CustomDateRangePickerHeadline(
                    theme = theme,
                    defaultPadding = defaultPadding,
                    state = state,
                    onDateToFormat = onDateToFormat,
                )
            },
            showModeToggle = false,
            colors = theme.colors
        )

        Row(
            modifier = with(scope) {
                Modifier
                    .padding(defaultPadding)
                    .constrainAs(buttonsRef) {
                        // Pins the button row to the bottom-end corner; together with
                        // Arrangement.End, this keeps the buttons on the right.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            // Runs the caller's cancel callback first, then sets showDatePicker to false, so the
            // callback sees the picker still shown.
            CustomButton(
                theme = theme.cancelButtonTheme,
                onClick = {
                    onNegativeButtonClick()
                    showDatePicker.value = false
                },
                text = stringResource(R.string.label_cancel)
            )

            HorizontalSpacer07()

            // Passes the state's raw millis, whose types allow null. The button is enabled only
            // when both ends are selected, so with a start but no end chosen it stays disabled.
            // Its width is fixed to spacingLevel14.
            CustomButton(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel14),
                text = stringResource(R.string.label_ok),
                theme = theme.confirmButtonTheme,
                onClick = {
                    onPositiveButtonClick(state.selectedStartDateMillis, state.selectedEndDateMillis)
                    showDatePicker.value = false
                },
                enabled = state.selectedStartDateMillis != null && state.selectedEndDateMillis != null
            )
        }

        // Notify when the helper constraints changed during this composition
        if (scope.helpersHashCode != helpers) {
            // SideEffect defers the callback until this composition is applied, so it is never
            // invoked while composition is still running.
            SideEffect(onHelpersChanged)
        }

    }
}

/**
 * The picker's title: "select dates" with the clear button beside it when asked for.
 */
@Composable
private fun CustomDateRangePickerTitle(
    defaultPadding: Dp,
    onClearButtonClick: () -> Unit,
    showClearButton: Boolean,
    theme: CustomDatePickerTheme
) {
    // SpaceBetween pushes the clear button to the far end, away from the label. Padding is applied
    // to the start, end and top only, leaving the bottom to the headline.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = defaultPadding, end = defaultPadding, top = defaultPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.custom_date_picker_select_dates),
            color = theme.colors.titleContentColor,
            style = theme.titleTextStyle
        )
        // When the flag is false, the row holds only the label.
        if (showClearButton) {
            ClearButton(onClick = onClearButtonClick, shape = DefaultButtonStyles.buttonShape)
        }
    }
}

/**
 * The picker's headline: the selected range as "start - end", formatted by onDateToFormat.
 */
@Composable
private fun CustomDateRangePickerHeadline(
    theme: CustomDatePickerTheme,
    defaultPadding: Dp,
    state: DateRangePickerState,
    onDateToFormat: (Long) -> String
) {
    // Each end is formatted only if it is selected. For example, with only a start chosen,
    // initialDate is the formatted start and endDate is null.
    Text(
        text = buildDateRange(
            initialDate = state.selectedStartDateMillis?.let(onDateToFormat),
            endDate = state.selectedEndDateMillis?.let(onDateToFormat)
        ),
        modifier = Modifier.padding(defaultPadding),
        color = theme.colors.headlineContentColor,
        style = theme.headlineTextStyle
    )
}
