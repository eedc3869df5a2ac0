/*
 * Shows a date picker in a dialog while openDatePickerInitialState is true. The picker state is
 * remembered outside the dialog, so a date picked earlier is still selected when the dialog
 * reopens in the same composition. CustomDatePickerContent gets the same open flag and the
 * callbacks. A dismiss request from the dialog clears the flag itself before calling onDismiss.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.default

/**
 * A dialog with a single-date picker, shown while openDatePickerInitialState is true. OK hands the
 * selected date to onDateSelected; Cancel and dismissing only close it and call onDismiss.
 */
@Composable
fun CustomDatePicker(
    theme: CustomDatePickerTheme = CustomDatePickerTheme.default,
    skeleton: DatePickerFormatSkeleton = DatePickerFormatSkeleton(),
    openDatePickerInitialState: MutableState<Boolean>,
    initialDate: Long?,
    datesAvailable: SelectableDates = DatePickerDefaults.AllDates,
    formattedDate: (Long) -> String,
    onDismiss: () -> Unit,
    onDateSelected: (Long?) -> Unit
) {
    // initialDate, datesAvailable and the display mode seed the state only when it is first
    // remembered. Later changes to these arguments do not reset the remembered state.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        selectableDates = datesAvailable,
        initialDisplayMode = theme.displayMode
    )

    if (openDatePickerInitialState.value) {
        // A tap outside or a back press ends up here. The flag is cleared before onDismiss runs,
        // so the caller does not have to clear it.
        BasicAlertDialog(
            onDismissRequest = {
                openDatePickerInitialState.value = false
                onDismiss()
            },
            modifier = Modifier.background(
                color = TalreZoTheme.colorScheme.background,
                shape = TalreZoTheme.shapes.large
            )
        ) {
            // CustomDatePickerContent returns a composable lambda, which is invoked at once.
            // onDismiss serves as the negative action, and onDateSelected gets the picked millis,
            // which may be null.
            CustomDatePickerContent(
                theme = theme,
                skeleton = skeleton,
                state = state,
                onDateToFormat = formattedDate,
                onNegativeButtonClick = onDismiss,
                showDatePicker = openDatePickerInitialState,
                onPositiveButtonClick = onDateSelected
            ).invoke()
        }
    }
}
