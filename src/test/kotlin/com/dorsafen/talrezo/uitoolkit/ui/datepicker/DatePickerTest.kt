/*
 * Checks under Robolectric, inside TalreZoTheme, the two date pickers. CustomDateRangePicker shows
 * the range it is given, confirms or clears it, and closes by writing false to the MutableState it
 * is handed. CustomDatePicker reports its date only on OK. Dates are both built and displayed
 * through one UTC formatter, so the texts searched for match what the pickers are asked to show.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatePickerTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * UTC on the one formatter that parses the fixtures and formats for the pickers keeps each
     * date at midnight UTC, so the round trip gives back the same day text in any machine time
     * zone.
     */
    private val format = SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val onDateToFormat: (Long) -> String = { format.format(it) }
    private val march1 = format.parse("01/03/2024")!!.time
    private val march5 = format.parse("05/03/2024")!!.time

    @Test
    fun theRangeHandedInIsShownAndConfirmedAndTheSheetCloses() {
        // The picker receives this state and is expected to close itself by setting it to false,
        // which the last assertion reads.
        val showDatePicker = mutableStateOf(true)
        var confirmed: Pair<Long, Long>? = null
        composeRule.setContent {
            TalreZoTheme {
                CustomDateRangePicker(
                    range = march1..march5,
                    showDatePicker = showDatePicker,
                    showClearButton = false,
                    onDateToFormat = onDateToFormat,
                    onNegativeButtonClick = {},
                    onPositiveButtonClick = { start, end -> confirmed = start to end },
                    onClearButtonClick = {}
                )
            }
        }

        composeRule.onNodeWithText("01/03/2024 - 05/03/2024").assertExists()
        // showClearButton is false, so the clear button must be absent.
        composeRule.onNodeWithText("Limpar").assertDoesNotExist()
        composeRule.onNodeWithText("OK").performClick()
        // Lets the recomposition started by the click settle before the plain variable and the
        // state are checked.
        composeRule.waitForIdle()

        assertEquals(march1 to march5, confirmed)
        assertFalse(showDatePicker.value)
    }

    @Test
    fun withoutARangeOkIsDisabledAndClearReportsAndCloses() {
        val showDatePicker = mutableStateOf(true)
        var cleared = false
        composeRule.setContent {
            TalreZoTheme {
                CustomDateRangePicker(
                    range = null,
                    showDatePicker = showDatePicker,
                    showClearButton = true,
                    onDateToFormat = onDateToFormat,
                    onNegativeButtonClick = {},
                    onPositiveButtonClick = { _, _ -> },
                    onClearButtonClick = { cleared = true }
                )
            }
        }

        // With a null range there is nothing to confirm, so OK is expected to be disabled while
        // the clear button still works.
        composeRule.onNodeWithText("OK").assertIsNotEnabled()
        composeRule.onNodeWithText("Limpar").performClick()
        composeRule.waitForIdle()

        assertTrue(cleared)
        assertFalse(showDatePicker.value)
    }

    @Test
    fun theSingleDatePickerHandsOnItsDateOnOkAndNothingOnCancel() {
        val open = mutableStateOf(true)
        val selected = mutableListOf<Long?>()
        var dismissed = 0
        composeRule.setContent {
            TalreZoTheme {
                CustomDatePicker(
                    openDatePickerInitialState = open,
                    initialDate = march5,
                    formattedDate = onDateToFormat,
                    onDismiss = { dismissed++ },
                    onDateSelected = { selected += it }
                )
            }
        }

        // initialDate is march5, formatted through the same function, so the field is expected to
        // read 05/03/2024.
        composeRule.onNodeWithText("05/03/2024").assertExists()
        composeRule.onNodeWithText("Cancelar").performClick()
        composeRule.onNodeWithText("OK").assertDoesNotExist()
        assertEquals(1, dismissed)
        // Cancel must call onDismiss once and leave onDateSelected untouched; a list is used so
        // that a repeated delivery would also show up.
        assertEquals(emptyList<Long?>(), selected)

        // Reopens the dialog by writing its state from the test; the next finder waits for that
        // recomposition.
        open.value = true
        composeRule.onNodeWithText("OK").performClick()
        composeRule.onNodeWithText("OK").assertDoesNotExist()
        assertEquals(listOf<Long?>(march5), selected)
    }
}
