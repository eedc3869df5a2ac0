@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer07
import kotlinx.coroutines.channels.Channel

/**
 * Content lambda for a ConstraintLayout: a date range picker stacked above a right-aligned
 * Cancel/OK row. It is a class so it can be passed wherever a composable `() -> Unit` is expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Long?>,
    private val end: MutableState<Long?>,
    private val theme: CustomDatePickerTheme,
    private val datePickerFormatSkeleton: DatePickerFormatSkeleton,
    private val state: DateRangePickerState,
    private val showClearButton: Boolean,
    private val onClearButtonClick: () -> Unit,
    private val onDateToFormat: (Long) -> String,
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>,
    private val onPositiveButtonClick: (startDate: Long?, endDate: Long?) -> Unit
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Written on every composition. The measure policy reads this state, which ties
        // recomposing this content to measuring the layout again.
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content. Any other value
        // already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset() // Remove previous constrain blocks as we are recreating all constrain blocks anyway.
        // The refs are created again after the reset on every composition, so each constrain block
        // below must use these fresh refs.
        val (refDateRangePicker, refColumn) = scope.createRefs()
        val defaultPadding = TalreZoTheme.paddingDimensions.default

        DateRangePicker(
            modifier = with(scope) {
                Modifier
                    .height(DefaultDatePickerStyles.height)
                    .constrainAs(refDateRangePicker) {
                        top.linkTo(parent.top)
                        // Anchoring the picker's bottom to the button row keeps the picker above
                        // the buttons instead of overlapping them.
                        bottom.linkTo(refColumn.top)
                    }
            },
            state = state,
            colors = theme.colors,
            dateFormatter = DatePickerDefaults.dateFormatter(
                datePickerFormatSkeleton.monthYearFormat,
                datePickerFormatSkeleton.selectedDateSkeleton,
                datePickerFormatSkeleton.selectedDateDescriptionSkeleton
            ),
            showModeToggle = false,
            title = titleContent(
                defaultPadding = defaultPadding,
                theme = theme,
                showClearButton = showClearButton,
                onClearButtonClick = onClearButtonClick
            ),
            headline = headlineContent(
                state = state,
                defaultPadding = defaultPadding,
                theme = theme,
                onDateToFormat = onDateToFormat
            )
        )
        Row(
            modifier = with(scope) {
                Modifier
                    .padding(defaultPadding)
                    .constrainAs(refColumn) {
                        bottom.linkTo(parent.bottom)
                    }
            },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top) {
            CustomButton(
                text = stringResource(R.string.label_cancel),
                customButtonTheme = theme.cancelButtonTheme,
                onClick = negativeButtonAction(
                    onNegativeButtonClick = onNegativeButtonClick,
                    showDatePicker = showDatePicker
                )
            )
            HorizontalSpacer07()
            // OK is enabled only when both the start and end dates are selected, so it never
            // confirms a half-selected range.
            CustomButton(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel14),
                text = stringResource(R.string.label_ok),
                enabled = state.selectedStartDateMillis != null && state.selectedEndDateMillis != null,
                customButtonTheme = theme.confirmButtonTheme,
                onClick = positiveButtonAction(
                    onPositiveButtonClick = onPositiveButtonClick,
                    state = state,
                    showDatePicker = showDatePicker
                )
            )
        }
        // Keyed on scope and channel, so the same effect instance is reused across recompositions
        // until either changes. SideEffect then runs it after each successful composition.
        SideEffect(effect = remember(scope, channel) {
            sideEffectAction(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        })
    }
}
