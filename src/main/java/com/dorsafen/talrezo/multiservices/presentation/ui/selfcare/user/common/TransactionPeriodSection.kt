/*
 * Renders the settings block where a user chooses when transactions are allowed: never, always, or
 * a custom schedule with weekday hours and a weekend switch. The composable copies its parameters
 * into local remembered state once, updates that state on each user action, and then reports the
 * change through the matching callback. The custom controls and the time picker dialog are
 * composed only while the custom option is selected. Two time picker states hold the start and end
 * hours, and confirming the dialog sends both hours together.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.ClickableLabel
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.CustomTimePickerDialog

/**
 * The parameters only seed the initial state. The callbacks are the only way results leave this
 * composable, and each one runs right after the local state it mirrors has changed.
 */
@Composable
fun TransactionPeriodSection(
    transactionsPeriod: UserTransactionPeriod,
    isWeekdaysEnabled: Boolean,
    isWeekendEnabled: Boolean,
    startHour: Int,
    endHour: Int,
    onTransactionPeriodSelected: (UserTransactionPeriod) -> Unit,
    onWeekdaysToggle: (Boolean) -> Unit,
    onWeekendToggle: (Boolean) -> Unit,
    onConfirmTimeClick: (startHour: Int, endHour: Int) -> Unit
) {
    // These three flags together stand for one choice, since every radio onSelect sets exactly one
    // of them to true. Because remember has no keys here, a different transactionsPeriod passed in
    // later does not reset them.
    val neverTransactionPeriod = remember { mutableStateOf(transactionsPeriod == UserTransactionPeriod.NEVER) }
    val alwaysTransactionPeriod = remember { mutableStateOf(transactionsPeriod == UserTransactionPeriod.ALWAYS) }
    val customTransactionPeriod = remember { mutableStateOf(transactionsPeriod == UserTransactionPeriod.CUSTOM) }
    // Like the period flags, these are seeded once from the parameters and then owned locally, so
    // later caller values are not reflected after the first composition.
    val weekdaysEnabled = remember { mutableStateOf(isWeekdaysEnabled) }
    val weekendEnabled = remember { mutableStateOf(isWeekendEnabled) }
    // These hours feed the weekday labels and change only when the dialog is confirmed.
    val startHourValue = remember { mutableIntStateOf(startHour) }
    val endHourValue = remember { mutableIntStateOf(endHour) }
    // A label click raises one of these flags, and dismissing the dialog clears both together.
    val startHourPickerShown = remember { mutableStateOf(false) }
    val endHourPickerShown = remember { mutableStateOf(false) }

    // Both picker states use the 24-hour clock and take their initial hour from the local hour
    // state at first composition. The minutes come from the constants and are never read back,
    // because only the hour is reported.
    val startTimePickerState = rememberTimePickerState(
        initialHour = startHourValue.intValue,
        initialMinute = START_DEFAULT_MINUTES_VALUE,
        is24Hour = true
    )
    val endTimePickerState = rememberTimePickerState(
        initialHour = endHourValue.intValue,
        initialMinute = END_DEFAULT_MINUTES_VALUE,
        is24Hour = true
    )

    // The bold resource string, the full helper text resource and a bold span style are combined
    // into one annotated string for the Text below.
    val helperText = stringResource(R.string.user_service_config_helper_text_bold).buildStyledSpanAnnotatedString(
        stringResource(R.string.user_service_config_helper_text),
        SpanStyle(fontWeight = FontWeight.Bold),
        ""
    )

    VerticalSpacer08()
    Text(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        text = helperText,
        style = TalreZoTheme.typography.textRegularS,
        color = TalreZoTheme.colorScheme.secondaryDark200
    )

    VerticalSpacer07()
    // Each radio button follows the same order: it updates the three flags first so the selection
    // redraws, then notifies the caller with the matching period.
    CustomRadioButton(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        label = stringResource(R.string.user_service_config_never_payment_period_label),
        selected = neverTransactionPeriod.value,
        onSelect = {
            neverTransactionPeriod.value = true
            alwaysTransactionPeriod.value = false
            customTransactionPeriod.value = false

            onTransactionPeriodSelected(UserTransactionPeriod.NEVER)
        }
    )

    VerticalSpacer06()
    VerticalSpacer07()
    CustomRadioButton(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        label = stringResource(R.string.user_service_config_always_payment_period_label),
        selected = alwaysTransactionPeriod.value,
        onSelect = {
            neverTransactionPeriod.value = false
            alwaysTransactionPeriod.value = true
            customTransactionPeriod.value = false

            onTransactionPeriodSelected(UserTransactionPeriod.ALWAYS)
        }
    )

    VerticalSpacer06()
    VerticalSpacer07()
    CustomRadioButton(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel08,
        ),
        label = stringResource(R.string.user_service_config_custom_payment_period_label),
        helperText = stringResource(R.string.user_service_config_custom_payment_period_descritpion),
        selected = customTransactionPeriod.value,
        onSelect = {
            neverTransactionPeriod.value = false
            alwaysTransactionPeriod.value = false
            customTransactionPeriod.value = true

            onTransactionPeriodSelected(UserTransactionPeriod.CUSTOM)
        }
    )

    // When another option is selected, the switches and dialog leave the composition. Their state
    // is remembered above this block, so it survives until custom is picked again.
    if (customTransactionPeriod.value) {
        // The weekday switch carries two clickable labels showing the current start and end hours.
        // Tapping a label only raises its picker flag, which opens the dialog below. Toggling
        // stores the new checked value and then passes it on.
        CustomSwitch(
            modifier = Modifier
                .topBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            title = stringResource(R.string.user_service_config_weekdays_label),
            labels = listOf(
                ClickableLabel(
                    prefix = stringResource(R.string.user_service_config_weekdays_start_prefix),
                    label = stringResource(R.string.user_service_config_weekdays_start_label, startHourValue.intValue)
                ) { startHourPickerShown.value = true },

                ClickableLabel(
                    prefix = stringResource(R.string.user_service_config_weekdays_end_prefix),
                    label = stringResource(R.string.user_service_config_weekdays_end_label, endHourValue.intValue)
                ) { endHourPickerShown.value = true },
            ),
            checked = weekdaysEnabled.value,
            onToggle = {
                weekdaysEnabled.value = it

                onWeekdaysToggle(weekdaysEnabled.value)
            }
        )

        // No time labels are attached to the weekend switch. It only stores and reports its
        // checked value.
        CustomSwitch(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
            title = stringResource(R.string.user_service_config_weekend_label),
            checked = weekendEnabled.value,
            onToggle = {
                weekendEnabled.value = it

                onWeekendToggle(weekendEnabled.value)
            }
        )

        // For example, tapping the end label sets only endHourPickerShown, so the dialog opens
        // with the end picker state. If both flags were true, the start state would be used.
        val showTimePicker = startHourPickerShown.value || endHourPickerShown.value

        // On confirm, both hours are read from their picker states, not just the one shown, and
        // copied into the label state before the callback runs. Example: with start 8 and end 18,
        // the user opens the end picker, moves it to 20 and confirms. The labels then show 8 and
        // 20, and onConfirmTimeClick receives (8, 20).
        CustomTimePickerDialog(
            visible = showTimePicker,
            timePickerState = if (startHourPickerShown.value) startTimePickerState else endTimePickerState,
            positiveButtonLabel = stringResource(R.string.user_service_config_confirm_button_label),
            onDismissRequest = {
                startHourPickerShown.value = false
                endHourPickerShown.value = false
            },
            onPositiveButtonClick = {
                startHourValue.intValue = startTimePickerState.hour
                endHourValue.intValue = endTimePickerState.hour
                onConfirmTimeClick(
                    startTimePickerState.hour,
                    endTimePickerState.hour
                )
            }
        )
    }
}

/**
 * These are the minutes the start and end pickers open with. They only set each picker's initial
 * minute and are never passed to a callback.
 */
private const val START_DEFAULT_MINUTES_VALUE = 0
private const val END_DEFAULT_MINUTES_VALUE = 59
