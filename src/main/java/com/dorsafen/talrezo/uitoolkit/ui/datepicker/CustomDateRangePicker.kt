/*
 * Shows a modal bottom sheet for picking a date range. The sheet holds a read-only text field that
 * echoes the current selection, a Material 3 DateRangePicker, and a row of cancel, optional clear
 * and OK buttons. The caller owns visibility through the showDatePicker MutableState: a
 * LaunchedEffect turns each change of that flag into an expand or hide of the sheet. Every button,
 * and dismissing the sheet, writes false back to the flag. The picker state keeps the start and
 * end dates as epoch milliseconds, and they become display text only through the caller's
 * onDateToFormat lambda, joined by buildDateRange.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.default

/**
 * Each button runs its caller callback first and only then clears showDatePicker, so handlers
 * still see the flag as true. A non-null range supplies its start and last values as the initial
 * start and end millis, while a null range supplies null for both.
 */
@Composable
fun CustomDateRangePicker(
    modifier: Modifier = Modifier,
    theme: CustomDatePickerTheme = CustomDatePickerTheme.default,
    skeleton: DatePickerFormatSkeleton = DatePickerFormatSkeleton(),
    dates: SelectableDates = DatePickerDefaults.AllDates,
    range: LongRange?,
    showDatePicker: MutableState<Boolean>,
    showClearButton: Boolean,
    onDateToFormat: (Long) -> String,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: (initialDate: Long, endDate: Long) -> Unit,
    onClearButtonClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // The display mode comes from the theme and is applied only when the remembered state is first
    // created. The mode toggle is hidden further down, so the user cannot switch modes either.
    // selectableDates limits which days can be picked.
    val state = rememberDateRangePickerState(
        initialDisplayMode = theme.displayMode,
        selectableDates = dates
    )

    state.setSelection(range?.start, range?.last)

    // Keyed on the flag's value, so the effect restarts on every change. Setting the flag to false
    // from a button or from onDismiss ends in hide(), and setting it to true again calls expand().
    LaunchedEffect(showDatePicker.value) {
        if (showDatePicker.value) {
            sheetState.expand()
        } else {
            sheetState.hide()
        }
    }

    CustomBottomSheet.modal(
        modifier = modifier,
        scope = scope,
        sheetState = sheetState,
        onDismiss = {
            showDatePicker.value = false
        }
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Only header and picker form the packed vertical chain; the buttons box gets
            // horizontal links only.
            val (header, picker, buttons) = createRefs()

            createVerticalChain(header, picker, chainStyle = ChainStyle.Packed)

            // The field is read-only with a no-op onValueChange, so it only mirrors the picker.
            // Each recomposition reformats the selected millis: with just a start picked it shows
            // that one date, and with both picked it shows "start - end".
            TextField(
                modifier = Modifier
                    .constrainAs(header) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                value = buildDateRange(
                    initialDate = state.selectedStartDateMillis?.let(onDateToFormat),
                    endDate = state.selectedEndDateMillis?.let(onDateToFormat)
                ),
                onValueChange = {},
                label = {
                    Title(
                        stringResource(
                            id = R.string.vv_ui_pick_date_range_label
                        )
                    )
                },
                colors = theme.colors.dateTextFieldColors,
                readOnly = true
            )

            // fillToConstraints makes the picker span exactly the width between its parent start
            // and end links. The test tag lets UI tests locate it.
            DateRangePicker(
                modifier = Modifier
                    .testTag(DateRangePickerTestTag)
                    .constrainAs(picker) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                state = state,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = theme.colors
            )

            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(buttons) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = spacingS)
            ) {
                val (negativeButton, positiveButton, clearButton) = createRefs()

                // Default spread chain that distributes the three buttons across the row.
                createHorizontalChain(
                    negativeButton,
                    clearButton,
                    positiveButton,
                )

                NegativeButton(
                    modifier = Modifier
                        .constrainAs(negativeButton) {
                            start.linkTo(parent.start)
                            end.linkTo(clearButton.start)
                        }
                        .padding(end = spacingXXS),
                    onClick = {
                        onNegativeButtonClick()
                        showDatePicker.value = false
                    },
                    shape = DefaultButtonStyles.buttonShape
                )

                // The clear action notifies the caller and closes the sheet; it does not reset the
                // picker state itself.
                if(showClearButton) {
                    ClearButton(
                        modifier = Modifier
                            .constrainAs(clearButton) {
                                start.linkTo(negativeButton.end)
                                end.linkTo(positiveButton.start)
                            }
                            .padding(horizontal = spacingXXS),
                        onClick = {
                            onClearButtonClick()
                            showDatePicker.value = false
                        },
                        shape = DefaultButtonStyles.buttonShape
                    )
                }

                // OK stays disabled until an end date exists, which is what the !! on
                // selectedEndDateMillis relies on when the click fires. Both values reach the
                // caller as epoch millis.
                PositiveButton(
                    modifier = Modifier
                        .constrainAs(positiveButton) {
                            start.linkTo(clearButton.end)
                            end.linkTo(parent.end)
                        }
                        .padding(start = spacingXXS),
                    onClick = {
                        onPositiveButtonClick(
                            state.selectedStartDateMillis!!,
                            state.selectedEndDateMillis!!,
                        )
                        showDatePicker.value = false
                    },
                    enabled = state.selectedEndDateMillis != null,
                    shape = DefaultButtonStyles.buttonShape
                )
            }
        }
    }
}

/**
 * Internal so tests in this module can find the picker by this tag.
 */
internal const val DateRangePickerTestTag = "DateRangePicker"

/**
 * A composable getter, so the value is read from the current theme at each use rather than stored
 * once.
 */
private val spacingS: Dp
    @Composable get() = TalreZoTheme.spacingDimensions.spacingLevel05

private val spacingXXS: Dp
    @Composable get() = TalreZoTheme.spacingDimensions.spacingLevel02

@Composable
private fun Title(text: String) {
    Text(text = text)
}

@Composable
private fun NegativeButton(modifier: Modifier, onClick: () -> Unit, shape: Shape) {
    CustomButton(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(R.string.label_cancel),
        shape = shape,
        theme = ButtonTheme.noBackgroundPrimaryS
    )
}

/**
 * Also shown in the range picker's title, where it clears the selected range.
 */
@Composable
internal fun ClearButton(modifier: Modifier = Modifier, onClick: () -> Unit, shape: Shape) {
    CustomButton(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(R.string.custom_date_picker_clear),
        shape = shape,
        theme = ButtonTheme.noBackgroundPrimaryS
    )
}

/**
 * The filled style marks OK as the main action, next to the no-background cancel and clear
 * buttons.
 */
@Composable
private fun PositiveButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, shape: Shape) {
    CustomButton(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(R.string.label_ok),
        enabled = enabled,
        shape = shape,
        theme = ButtonTheme.filledS
    )
}

/**
 * Examples: ("3 May", "9 May") gives "3 May - 9 May", ("3 May", null) gives "3 May", and (null,
 * null) gives an empty string, so the header is blank before any selection.
 */
internal fun buildDateRange(initialDate: String?, endDate: String?) =
    endDate?.let { "$initialDate - $endDate" } ?: initialDate.orEmpty()

@Preview
@Composable
private fun ScreenPreview() {
    // The preview opens with the sheet shown, no initial range and a formatter that returns empty
    // text, so the header stays blank even after picking.
    TalreZoTheme {
        CustomDateRangePicker(
            range = null,
            showDatePicker = remember { mutableStateOf(true) },
            onDateToFormat = { "" },
            onNegativeButtonClick = {},
            onPositiveButtonClick = { _, _ ->  },
            onClearButtonClick = {},
            showClearButton = true
        )
    }
}
