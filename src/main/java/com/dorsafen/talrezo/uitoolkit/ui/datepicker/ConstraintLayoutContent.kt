/*
 * Builds the body of a date picker dialog on a constraint layout: a Material3 DatePicker placed
 * directly above a row of cancel and OK buttons pinned to the parent's bottom. As a composable
 * lambda, each run marks the content as changed and records the composition source. It then
 * rebuilds the constraint references and emits both children. After a successful composition it
 * snapshots the scope's container into a RawConstraintSet. The first snapshot seeds start and end,
 * and later ones go out through the channel. Both buttons run their callback first and then hide
 * the dialog through showDatePicker.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme.CustomDatePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer07
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val theme: CustomDatePickerTheme,
    private val datePickerFormatSkeleton: DatePickerFormatSkeleton,
    private val state: DatePickerState,
    private val onDateToFormat: (Long) -> String,
    private val onNegativeButtonClick: () -> Unit,
    private val showDatePicker: MutableState<Boolean>,
    private val onPositiveButtonClick: (Long?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing this state invalidates anything that reads it; ConstraintLayoutMeasurePolicy
        // reads it during measure, so every run of this content triggers a remeasure.
        contentTracker.value = Unit
        // The source is only moved from Unknown to Content; any other value already set is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before references are created, so each composition builds its
        // reference set anew.
        scope.reset()
        val (datePickerId, buttonsId) = scope.createRefs()
        // This one padding value is shared by the headline text and the button row.
        val paddingLevel09 = TalreZoTheme.paddingDimensions.default
        DatePicker(
            state = state,
            modifier = with(scope) {
                Modifier
                    .wrapContentHeight()
                    .constrainAs(datePickerId) {
                        // Only the bottom edge is linked, so the picker sits right on top of the
                        // button row and has no horizontal links of its own.
                        bottom.linkTo(anchor = buttonsId.top)
                    }
            },
            dateFormatter = DatePickerDefaults.dateFormatter(
                datePickerFormatSkeleton.monthYearFormat,
                datePickerFormatSkeleton.selectedDateSkeleton,
                datePickerFormatSkeleton.selectedDateDescriptionSkeleton
            ),
            headline = {
                Text(
                    text = state.selectedDateMillis?.let(onDateToFormat).orEmpty(),
                    modifier = Modifier.padding(paddingLevel09),
                    color = theme.colors.headlineContentColor,
                )
            },
            title = null,
            showModeToggle = false,
            colors = theme.colors,
        )

        Row(
            modifier = with(scope) {
                Modifier
                    .padding(paddingLevel09)
                    .constrainAs(buttonsId) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // With fillToConstraints the row spans from the parent's start to its end,
                        // so Arrangement.End pushes the buttons to the right edge.
                        width = Dimension.fillToConstraints
                    }
            },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            CustomButton(
                onClick = {
                    onNegativeButtonClick()
                    showDatePicker.value = false
                },
                text = stringResource(R.string.label_cancel),
                theme = theme.cancelButtonTheme,
            )
            HorizontalSpacer07()
            // The OK button is disabled while selectedDateMillis is null, so its callback runs
            // only after a date has been picked.
            CustomButton(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel14),
                onClick = {
                    onPositiveButtonClick(state.selectedDateMillis)
                    showDatePicker.value = false
                },
                text = stringResource(R.string.label_ok),
                theme = theme.confirmButtonTheme,
                enabled = state.selectedDateMillis != null,
            )
        }

        // SideEffect runs only after this composition is applied, and the container is cloned so
        // that later edits to the scope cannot alter the snapshot.
        SideEffect {
            val prev = start.value
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            when {
                prev != null && end.value != null -> {
                    // trySend never suspends; if the channel cannot take the set right away, it
                    // returns a failure and this snapshot is not delivered.
                    channel.trySend(rawConstraintSet)
                }

                else -> {
                    // On the first pass both start and end point to the same set, so every later
                    // pass takes the channel branch.
                    start.value = rawConstraintSet
                    end.value = start.value
                }
            }
        }
    }
}
