/*
 * Renders a preview of CustomDateRangePicker inside a Surface, keeping visibility and the chosen
 * range in remembered state. Each date is formatted with a day and short month pattern in the
 * Portugal locale and UTC, then upper-cased. Confirmed start and end timestamps become a
 * LongRange, which recomposition passes back in as range.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import kotlin.ranges.LongRange

@Preview
@Composable
private fun CustomDateRangePickerSample() {
    Surface {
        val visible = remember { mutableStateOf(true) }

        val selectedRangeState = remember { mutableStateOf<LongRange?>(null) }
        val selectedRange = selectedRangeState.value

        val formatDate: (Long) -> String = {
            val formatter = DateTimeFormatter(localePortugal, timezoneUtc)
            formatter
                .formatDate(it, "dd MMM")
                .uppercase(localePortugal)
        }

        // Shown without the clear button.
        CustomDateRangePicker(
            range = selectedRange,
            showDatePicker = visible,
            showClearButton = false,
            onDateToFormat = formatDate,
            onNegativeButtonClick = {
            },
            onPositiveButtonClick = { start, end ->
                if (start != null && end != null) {
                    // The range is stored only when both ends are non-null. LongRange includes
                    // both ends, so a start later than end gives an empty range.
                    selectedRangeState.value = LongRange(start, end)
                }
            },
            onClearButtonClick = {
            }
        )
    }
}
