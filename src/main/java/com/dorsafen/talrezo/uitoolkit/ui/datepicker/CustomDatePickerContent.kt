/*
 * Holds the date picker's inputs and, when invoked in composition, lays them out in a full-width
 * ConstraintLayout by passing each one to constraintLayoutContent.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme

/**
 * Only theme and skeleton are nullable; the state, callbacks and showDatePicker are handed on as
 * they are.
 */
internal class CustomDatePickerContent(
    private val theme: CustomDatePickerTheme?,
    private val skeleton: DatePickerFormatSkeleton?,
    private val state: DatePickerState,
    private val onDateToFormat: (Long) -> String,
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>,
    private val onPositiveButtonClick: (Long?) -> Unit,
) {
    /**
     * As an operator, an instance is drawn by calling it like a function, for example content().
     */
    @Composable
    operator fun invoke() {
        val modifier = Modifier

            .fillMaxWidth()

            .wrapContentHeight()

        // Qualified this picks this class's own properties rather than any same-named member of
        // the layout's receiver scope.
        ConstraintLayout(modifier = modifier) {
            constraintLayoutContent(
                this@CustomDatePickerContent.theme, this@CustomDatePickerContent.skeleton, this@CustomDatePickerContent.state,
                this@CustomDatePickerContent.onDateToFormat, this@CustomDatePickerContent.onNegativeButtonClick,
                this@CustomDatePickerContent.showDatePicker, this@CustomDatePickerContent.onPositiveButtonClick,
            )
        }
    }

}
