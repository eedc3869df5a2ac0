/*
 * Shows a full-width dropdown button that displays the chosen date range and opens a date range
 * picker when tapped. A remembered open flag is set by the button and cleared by the picker's
 * cancel and clear actions. Dates the user picks go back through onFilterUpdated. The caller's
 * range drives the button text and whether a clear button is shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.CustomDateRangePicker
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton

/**
 * The range belongs to the caller and no copy is kept here, so the text and the clear button
 * change only when a new range is passed in.
 */
@Composable
fun CustomDatePickerDropdown(
    dropdownLabel: String,
    range: LongRange?,
    dates: SelectableDates = DatePickerDefaults.AllDates,
    onFormatDate: (date: Long) -> String,
    onFilterUpdated: (
        fromDate: Long?,
        endDate: Long?
    ) -> Unit,
    onClearFilter: () -> Unit
) {
    // The same state object goes to CustomDateRangePicker as showDatePicker, so the button and the
    // picker share one flag.
    val isDatePickerOpen = remember {
        mutableStateOf(false)
    }

    // For example, range 1000..5000 with a formatter giving "A" and "B" shows "A - B"; a null
    // range shows an empty value.
    val getSelectedDatesPickerText = buildDateRange(
        initialDate = range?.first,
        endDate = range?.last,
        onFormatDate = onFormatDate,
    )

    CustomDropdownButton(
        modifier = Modifier.fillMaxWidth(),
        value = getSelectedDatesPickerText,
        label = dropdownLabel,
        trailingIcon = TalreZoTheme.icons.calendar.size16,
        onClick = {
            isDatePickerOpen.value = true
        },
    )


    CustomDateRangePicker(
        dates = dates,
        range = range,
        showDatePicker = isDatePickerOpen,
        showClearButton = range != null,
        onDateToFormat = { date ->
            onFormatDate(date)
        },
        onNegativeButtonClick = {
            isDatePickerOpen.value = false
        },
        onPositiveButtonClick = { fromDate, endDate ->
            onFilterUpdated(fromDate, endDate)
        },
        onClearButtonClick = {
            isDatePickerOpen.value = false
            onClearFilter()
        }
    )
}


private fun buildDateRange(
    initialDate: Long?,
    endDate: Long?,
    onFormatDate: (Long) -> String
): String {
    // If either bound is missing, the label is empty rather than half-filled.
    return if (initialDate == null || endDate == null) {
        ""
    } else {
        "${onFormatDate(initialDate)} - ${onFormatDate(endDate)}"
    }
}
