/*
 * Renders a preview of CustomDatePicker inside a Surface, keeping the visible flag and the chosen
 * date in remembered Compose state. A date written back to that state is read on the next
 * recomposition and passed in again as initialDate.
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

@Preview
@Composable
private fun CustomDatePickerSample() {
    Surface {
        val visible = remember { mutableStateOf(true) }

        val selectedDateState = remember { mutableStateOf<Long?>(null) }
        // Reading the value during composition subscribes this composable, so a new selection
        // recomposes it with the updated date.
        val selectedDate = selectedDateState.value

        val formatDate: (Long) -> String = {
            val formatter = DateTimeFormatter(localePortugal, timezoneUtc)
            formatter
                .formatDate(it, "dd MMM")
                .uppercase(localePortugal)
        }

        CustomDatePicker(
            initialDate = selectedDate,
            openDatePickerInitialState = visible,
            formattedDate = formatDate,
            onDismiss = {
            },
            onDateSelected = {
                if (it != null) {
                    // A null selection is ignored, so the earlier date stays in place.
                    selectedDateState.value = it
                }
            }
        )
    }
}
