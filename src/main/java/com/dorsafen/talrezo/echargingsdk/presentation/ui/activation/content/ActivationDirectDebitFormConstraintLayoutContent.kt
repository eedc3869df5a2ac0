/*
 * Draws a direct debit form inside a caller-owned ConstraintLayoutScope: a scrolling column of
 * header, name, IBAN and email fields, a pre-warning switch and optional threshold input, sitting
 * above a pinned pair of bottom buttons. All field text and flags live in MutableState objects
 * passed in by the caller. Validity flows one way: the name field's callback and focus loss on
 * IBAN or email call onValidateForm with all four current values, and the results come back in as
 * isNameValid, isIbanValid and isEmailValid. After each composition a SideEffect snapshots the
 * collected constraints and either seeds start and end or sends the snapshot through the channel.
 * The suppression lets the file use constraintlayout declarations that are not public, such as
 * RawConstraintSet and containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

import kotlinx.coroutines.channels.Channel

@Composable
internal fun ActivationDirectDebitFormContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    isButtonEnable: Boolean,
    onBackClick: () -> Unit,
    onUpdateDirectDebit: (DirectDebitFormData) -> Unit,
    name: MutableState<String>,
    iban: MutableState<String>,
    email: MutableState<String>,
    amountThreshold: MutableState<String>,
    isIndividual: Boolean,
    isNameValid: Boolean,
    onValidateForm: (String, String, String, Boolean) -> Unit,
    isPreWarningValid: MutableState<Boolean>,
    isIbanFieldFocused: MutableState<Boolean>,
    isClearIbanError: MutableState<Boolean>,
    isIbanValid: Boolean,
    showSEPADialog: MutableState<Boolean>,
    isEmailFieldFocused: MutableState<Boolean>,
    isClearEmailError: MutableState<Boolean>,
    isEmailValid: Boolean,
    emailDebitWarning: MutableState<Boolean>
) {
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content, so a source already set elsewhere keeps its
    // value.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first means createRefs and constrainAs rebuild the refs and constraints
    // from scratch on every composition rather than adding to the previous ones.
    scope.reset()
    with(scope) {
        val (scrollContentRef, buttonsRef) = createRefs()

        val scrollState = rememberScrollState()

        val topSafeSpacerSize = TalreZoTheme.spacingDimensions.spacingLevel08
        val verticalPadding = TalreZoTheme.paddingDimensions.default

        Column(
            modifier = Modifier
                .constrainAs(scrollContentRef) {
                    // The column is stretched between the parent top, offset by the safe spacer,
                    // and the top of the buttons. With fillToConstraints its height is exactly
                    // that gap, so verticalScroll gets a bounded height and scrolls once the
                    // fields grow taller than the space left above the buttons.
                    top.linkTo(parent.top, margin = topSafeSpacerSize)
                    bottom.linkTo(buttonsRef.top, margin = verticalPadding)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActivationDirectDebitHeader(isIndividual)

            VerticalSpacer07()

            // Passes all current values, not just the name, because onValidateForm always takes
            // the whole form.
            ActivationDirectDebitNameField(name, isIndividual, isNameValid) {
                onValidateForm(name.value, iban.value, email.value, isPreWarningValid.value)
            }

            // Typing sets isClearIbanError, so any error stays hidden while the user edits.
            TextField(
                value = iban.value,
                onValueChange = {
                    iban.value = it
                    isClearIbanError.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        isIbanFieldFocused.value = focusState.isFocused
                        // Gaining focus hides the error. Losing focus hides it only when the field
                        // is empty, then revalidates. For example, leaving "DE12" shows the error
                        // once isIbanValid comes back false, while leaving "" shows none.
                        if (focusState.isFocused) {
                            isClearIbanError.value = true
                        } else {
                            isClearIbanError.value = iban.value.isEmpty()
                            onValidateForm(name.value, iban.value, email.value, isPreWarningValid.value)
                        }
                    },
                label = stringResource(R.string.service_activation_iban_input_label),
                trailingIcon = TalreZoTheme.icons.information.size20,
                trailingIconAction = {
                    showSEPADialog.value = true
                },
                helperText = if (!isIbanValid && !isClearIbanError.value) {
                    // The message appears only when the IBAN is invalid and the error is not
                    // cleared, which is the same condition used for isError.
                    stringResource(R.string.service_activation_iban_error_message)
                } else {
                    null
                },
                maxLength = 34,
                isError = !isIbanValid && !isClearIbanError.value,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            TextField(
                value = email.value,
                onValueChange = {
                    email.value = it
                    isClearEmailError.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        isEmailFieldFocused.value = focusState.isFocused
                        // Same hide-on-focus and validate-on-blur rule as the IBAN field, applied
                        // to the email field.
                        if (focusState.isFocused) {
                            isClearEmailError.value = true
                        } else {
                            isClearEmailError.value = email.value.isEmpty()
                            onValidateForm(name.value, iban.value, email.value, isPreWarningValid.value)
                        }
                    },
                label = stringResource(R.string.service_activation_email_label),
                helperText = if (!isEmailValid && !isClearEmailError.value) {
                    stringResource(R.string.service_activation_email_error_message)
                } else {
                    // When there is no error to show, the field shows its description text, so the
                    // helper slot is never empty.
                    stringResource(R.string.service_activation_direct_debit_form_email_field_description)
                },
                maxLength = Int.MAX_VALUE,
                isError = !isEmailValid && !isClearEmailError.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
            )

            // Every toggle empties amountThreshold, so an amount typed before switching off is not
            // kept when the switch is turned back on.
            CustomSwitch(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.service_activation_direct_debit_form_pre_warning_switch),
                checked = emailDebitWarning.value,
                onToggle = {
                    amountThreshold.value = ""
                    emailDebitWarning.value = it
                }
            )

            VerticalSpacer08()

            // The threshold input is composed only while the switch is on. It gets the shared
            // scrollState along with amountThreshold.
            if (emailDebitWarning.value) {
                PreWarningContent(scrollState, amountThreshold)
            }

            if (showSEPADialog.value) {
                // The dialog receives showSEPADialog itself and also clears it on confirm, so the
                // trailing information icon can open it again.
                CustomDialog(
                    title = stringResource(R.string.service_activation_direct_debit_form_sepa_dialog_title),
                    message = stringResource(R.string.service_activation_direct_debit_form_sepa_dialog_message),
                    confirmButtonText = stringResource(UiToolkitR.string.label_ok),
                    showDialog = showSEPADialog,
                    onConfirm = {
                        showSEPADialog.value = false
                    }
                )
            }
        }

        BottomBarButtons(
            modifier = Modifier.constrainAs(buttonsRef) {
                // Only the bottom and sides are constrained. The column's bottom link to
                // buttonsRef.top is what keeps the scroll area above the buttons.
                bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
            },
            continueButtonEnabled = isButtonEnable,
            onBackButtonClick = onBackClick,
            onContinueButtonClick = {
                onUpdateDirectDebit(
                    DirectDebitFormData(
                        name = name.value,
                        iban = iban.value,
                        email = email.value,
                        amountThreshold = if (emailDebitWarning.value) amountThreshold.value else null
                    )
                )
            }
        )
    }

    // Publishes the constraints collected during this composition to the layout.
    SideEffect(
        remember(scope, channel) {
            {
                // Cloning the container object takes a snapshot, so the next scope.reset cannot
                // change a set that has already been published.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // On the first run, or while either slot is still null, both start and end get the
                // same set. Later runs push the new set through the channel with trySend, which
                // returns without suspending.
                if (start.value == null || end.value == null) {
                    start.value = constraintSet
                    end.value = constraintSet
                } else {
                    channel.trySend(constraintSet)
                }
            }
        }
    )
}

/**
 * Values handed to onUpdateDirectDebit. A null amountThreshold means the pre-warning switch was
 * off. An empty string means the switch was on but no amount was entered.
 */
data class DirectDebitFormData(
    val name: String,
    val iban: String,
    val email: String,
    val amountThreshold: String?
)
