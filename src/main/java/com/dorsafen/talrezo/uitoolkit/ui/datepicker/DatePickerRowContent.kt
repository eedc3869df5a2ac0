/*
 * Lays out a Material 3 date picker above a right-aligned Cancel/OK row inside a ConstraintLayout
 * scope. constraintLayoutContent fills in the default theme and skeleton, then invokes a
 * DatePickerRowContent, which creates two refs and constrains the picker above the row. Each
 * button gets its own action object, and each action runs the caller's callback and then sets
 * showDatePicker to false, so either button clears the caller's shared visibility flag. The
 * headline shows the selected date through onDateToFormat, and the OK button stays disabled until
 * a date is selected.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer07

/**
 * Composable content object that holds every input as a field; its invoke does the whole layout,
 * and constraintLayoutContent constructs a new one on each call.
 */
private class DatePickerRowContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val theme: CustomDatePickerTheme,
    private val datePickerFormatSkeleton: DatePickerFormatSkeleton,
    private val state: DatePickerState,
    private val onDateToFormat: (Long) -> String,
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>,
    private val onPositiveButtonClick: (Long?) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Record that the content is being composed
        contentTracker.value = Unit

        with(scope) {
            // Captured before reset so that the helpers hash left by the previous composition can
            // be compared with the one this composition ends with.
            val helperHashCode = helpersHashCode
            // Resets the scope before any refs are created, so each composition starts its refs
            // and helpers hash from the same point.
            reset()

            val (datePicker, buttonRow) = this.createRefs()

            // The theme's default padding is used twice: as the headline's horizontal inset and as
            // the padding around the button row.
            val buttonPadding = TalreZoTheme.paddingDimensions.default

            // With the mode toggle off and the title null, only the calendar and the
            // formatted-date headline remain; the skeletons set how the year selection and the
            // selected date are written.
            DatePicker(
                state = state,
                modifier = Modifier
                    .wrapContentHeight()
                    .constrainAs(ref = datePicker) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking the bottom to the row's top keeps the picker above the buttons,
                        // which DefaultRowConstraints pins to the parent's bottom.
                        bottom.linkTo(buttonRow.top)
                        // preferredWrapContent lets the picker wrap its content while the links
                        // above cap it, so a short parent shrinks the picker instead of letting it
                        // overlap the row.
                        height = Dimension.preferredWrapContent
                    },
                showModeToggle = false,
                colors = theme.colors,
                dateFormatter = DatePickerDefaults.dateFormatter(
                    yearSelectionSkeleton = datePickerFormatSkeleton.monthYearFormat,
                    selectedDateSkeleton = datePickerFormatSkeleton.selectedDateSkeleton,
                    selectedDateDescriptionSkeleton = datePickerFormatSkeleton.selectedDateDescriptionSkeleton
                ),
                title = null,
                headline = DatePickerHeadlineContent(
                    horizontalPadding = buttonPadding,
                    theme = theme,
                    state = state,
                    onDateToFormat = onDateToFormat
                )
            )

            Row(
                modifier = Modifier
                    .padding(buttonPadding)
                    .constrainAs(ref = buttonRow, constrainBlock = DefaultRowConstraints),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                CustomButton(
                    onClick = remember(onNegativeButtonClick, showDatePicker) {
                        DatePickerCancelAction(onNegativeButtonClick, showDatePicker)
                    },
                    text = stringResource(id = R.string.label_cancel),
                    theme = theme.cancelButtonTheme
                )

                HorizontalSpacer07()

                // OK is disabled while selectedDateMillis is null, yet the callback still takes a
                // Long? as declared.
                CustomButton(
                    onClick = remember(onPositiveButtonClick, state, showDatePicker) {
                        // Keyed on state as well, because the confirm action reads the selected
                        // date from it at click time.
                        DatePickerConfirmAction(onPositiveButtonClick, state, showDatePicker)
                    },
                    modifier = Modifier
                        .width(TalreZoTheme.spacingDimensions.spacingLevel14),
                    enabled = state.selectedDateMillis != null,
                    text = stringResource(id = R.string.label_ok),
                    theme = theme.confirmButtonTheme
                )
            }

            // SideEffect defers onHelpersChanged until this composition is applied;
            // constraintLayoutContent passes an empty lambda, so on that path nothing is called.
            if (helpersHashCode != helperHashCode) {
                // Notify the layout when the helpers changed during this composition
                SideEffect(onHelpersChanged)
            }
        }
    }
}

/**
 * The ConstraintLayout content of the date picker: the picker above its Cancel/OK row. A null
 * theme or skeleton takes the defaults.
 */
@Composable
internal fun ConstraintLayoutScope.constraintLayoutContent(
    theme: CustomDatePickerTheme?,
    skeleton: DatePickerFormatSkeleton?,
    state: DatePickerState,
    onDateToFormat: (Long) -> String,
    onNegativeButtonClick: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    onPositiveButtonClick: (Long?) -> Unit
) {
    // ConstraintLayout itself tracks the content and its helpers, so this content reports to it
    // through neither.
    DatePickerRowContent(
        contentTracker = remember { mutableStateOf(Unit) },
        scope = this,
        onHelpersChanged = {},
        theme = theme ?: CustomDatePickerTheme.default,
        datePickerFormatSkeleton = skeleton ?: DatePickerFormatSkeleton(),
        state = state,
        onDateToFormat = onDateToFormat,
        onNegativeButtonClick = onNegativeButtonClick,
        showDatePicker = showDatePicker,
        onPositiveButtonClick = onPositiveButtonClick
    ).invoke()
}

/**
 * The selected date, formatted by onDateToFormat; empty while none is selected.
 */
@Suppress("FunctionName")
private fun DatePickerHeadlineContent(
    horizontalPadding: Dp,
    theme: CustomDatePickerTheme,
    state: DatePickerState,
    onDateToFormat: (Long) -> String
): @Composable () -> Unit = {
    Text(
        text = state.selectedDateMillis?.let(onDateToFormat).orEmpty(),
        modifier = Modifier.padding(horizontal = horizontalPadding),
        color = theme.colors.headlineContentColor,
        style = theme.headlineTextStyle
    )
}

/**
 * The button row spans the parent's width at its bottom.
 */
private object DefaultRowConstraints : (ConstrainScope) -> Unit {
    /**
     * A singleton, so constrainAs receives the same block instance on every composition.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints stretches the row between its start and end links, giving it the
            // parent's full width.
            width = Dimension.fillToConstraints
        }
    }
}

/**
 * Cancel handler: it runs the caller's callback first and then hides the picker by clearing the
 * shared flag.
 */
private class DatePickerCancelAction(
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onNegativeButtonClick()
        showDatePicker.value = false
    }
}

/**
 * OK handler: it reads selectedDateMillis when clicked rather than during composition, passes it
 * on, and then hides the picker.
 */
private class DatePickerConfirmAction(
    private val onPositiveButtonClick: (Long?) -> Unit,
    private val state: DatePickerState,
    private val showDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onPositiveButtonClick(state.selectedDateMillis)
        showDatePicker.value = false
    }
}
