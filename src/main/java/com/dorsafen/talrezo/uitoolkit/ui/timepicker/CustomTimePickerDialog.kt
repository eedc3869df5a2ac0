/*
 * Shows a modal dialog where the user picks a time through a caller-owned TimePickerState,
 * switching between a dial and a keyboard entry form. The caller holds both the state and the
 * visible flag. When visible is false, nothing is composed. Both entry modes edit the same state,
 * so a chosen time carries across a switch. Each action button runs its own callback and then
 * onDismissRequest, and closing the dialog is left to the caller clearing visible there.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer05

/**
 * The default labels are resolved from string resources during composition, and passing a label
 * replaces them. The dialog never reads the picked time itself, so the caller reads
 * timePickerState, for example its hour and minute, in onPositiveButtonClick.
 */
@Composable
fun CustomTimePickerDialog(
    title: String? = null,
    visible: Boolean,
    timePickerState: TimePickerState,
    positiveButtonLabel: String = stringResource(id = R.string.label_ok),
    negativeButtonLabel: String = stringResource(id = R.string.label_cancel),
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
) {
    // True means the dial and false the text input. The flag is declared outside the visible check
    // and kept with rememberSaveable. The chosen mode therefore survives configuration changes and
    // is kept when the dialog is hidden and shown again while this composable stays in the tree.
    var isPickerType by rememberSaveable {
        mutableStateOf(true)
    }
    if (visible) {
        // A back press or a tap outside calls onDismissRequest alone, without either button
        // callback, so that kind of dismissal counts as neither confirm nor cancel.
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TalreZoTheme.colorScheme.background,
                    shape = TalreZoTheme.shapes.large
                )
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel04,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null title, neither the header text nor its bottom padding is drawn.
                title?.let {
                    Text(
                        text = it,
                        style = TalreZoTheme.typography.textSemiBoldXS,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = TalreZoTheme.spacingDimensions.spacingLevel04,
                                end = TalreZoTheme.spacingDimensions.spacingLevel04,
                                bottom = TalreZoTheme.spacingDimensions.spacingLevel06
                            )
                    )
                }

                if (isPickerType) {
                    CustomTimePicker(
                        state = timePickerState
                    )
                } else {
                    CustomTimeInput(state = timePickerState)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel04),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon shows the mode a tap switches to: the keyboard icon while the dial
                    // is showing, and the clock icon while typing. It has no content description.
                    IconButton(
                        onClick = {
                            isPickerType = !isPickerType
                        }
                    ) {
                        Icon(
                            if (isPickerType) ImageVector.vectorResource(R.drawable.time_picker_keyboard)
                            else ImageVector.vectorResource(R.drawable.time_picker_clock),
                            null,
                            tint = TalreZoTheme.colorScheme.secondaryDark500
                        )
                    }
                    // The weighted spacer takes all the free width, which keeps the toggle at the
                    // start and pushes both text buttons to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The callback runs before onDismissRequest, so the caller can still act while
                    // visible is true.
                    CustomButton(
                        onClick = {
                            onNegativeButtonClick()
                            onDismissRequest()
                        },
                        text = negativeButtonLabel,
                        theme = ButtonTheme.noBackgroundPrimaryS,
                    )
                    HorizontalSpacer05()
                    // Confirm follows the same order as cancel: its callback first, then the
                    // dismissal.
                    CustomButton(
                        onClick = {
                            onPositiveButtonClick()
                            onDismissRequest()
                        },
                        text = positiveButtonLabel,
                        theme = ButtonTheme.filledS,
                    )
                }
            }
        }
    }
}
