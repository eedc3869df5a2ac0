/*
 * Builds the invoicing step of an add-user flow in Jetpack Compose and switches between the
 * invoicing form and two picker screens, one for contract and one for payment method.
 * AddUserInvoicingContent holds the remembered user, parking, electric and invoicing state. The
 * form and both pickers write invoicing changes through the same kind of update lambda into that
 * one state, so a choice made on a picker shows up when the form is displayed again. Validity is
 * worked out again on each recomposition and gates the finish button, which passes the four
 * current values to onFinishClick. DirectDebitAuthorizationSection writes name and email straight
 * into the shared user state, and sends IBAN and notice changes through the update lambda.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.content.invoicingdata

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.saveable.rememberSaveable
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.NavigationBorderedButtons
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserViewType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.TopBarContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserContractContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserPaymentMethodContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.uitoolkit.extension.appendSpacer
import com.dorsafen.talrezo.uitoolkit.extension.spacerInlineContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
internal fun AddUserInvoicingContent(
    modifier: Modifier,
    currentContent: AddUserViewType,
    userData: UserData,
    contracts: List<ContractsEntity>,
    paymentMethods: List<PaymentMethodEntity>,
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    invoicingConfig: UserInvoicingConfig,
    onValidateName: (String) -> Boolean,
    onValidateIban: (String) -> Boolean,
    onNavigateContractClick: () -> Unit,
    onNavigatePaymentMethodClick: () -> Unit,
    onFinishClick: (
        UserData,
        UserParkingConfig,
        UserElectricConfig,
        UserInvoicingConfig,
    ) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // remember has no keys, so each state takes its parameter's value only on first composition.
    // Later changes to userData, parkingConfig, electricConfig or invoicingConfig from the caller
    // are ignored while this composable stays in composition.
    val userDataMutableState = remember {
        mutableStateOf(userData)
    }
    // The parking and electric states are never written in this file. They are only carried
    // through to onFinishClick, unchanged from the values first passed in.
    val parkingConfigMutableState = remember {
        mutableStateOf(parkingConfig)
    }
    val electricConfigMutableState = remember {
        mutableStateOf(electricConfig)
    }
    val invoicingConfigMutableState = remember {
        mutableStateOf(invoicingConfig)
    }

    // These flags are recomputed from the current invoicing state on every recomposition. For
    // example, a set contract plus a payment method of OTHER with a reference that onValidateIban
    // rejects gives hasPaymentMethod false and isIbanValid false, so the form is invalid. A null
    // contract makes the form invalid whatever the payment data is.
    val hasContract = invoicingConfigMutableState.value.contract != null
    // With no payment method, or one with no reference, onValidateIban receives an empty string.
    // When a reference is present, it is the masked form that the IBAN field stores.
    val isIbanValid = onValidateIban(invoicingConfigMutableState.value.paymentMethod?.reference.orEmpty())
    val hasPaymentMethod = invoicingConfigMutableState.value.paymentMethod?.method != null &&
            invoicingConfigMutableState.value.paymentMethod?.method != PaymentMethodTypeEntity.OTHER
    val isInvoicingFormValid = hasContract && (isIbanValid || hasPaymentMethod)

    // Each branch reads and writes the same invoicingConfigMutableState. Because of that, the
    // contract or payment method picked on a picker screen is already in place when currentContent
    // switches back to INVOICING. Any other view type renders nothing here.
    when (currentContent) {
        // With zero or one contract the contract dropdown is disabled, since there is nothing else
        // to choose. An empty paymentMethods list hides the payment method dropdown, and the
        // direct debit section is then always shown.
        AddUserViewType.INVOICING -> AddUserInvoicingFormContent(
            modifier = modifier,
            userData = userDataMutableState,
            parkingConfig = parkingConfigMutableState.value,
            electricConfig = electricConfigMutableState.value,
            invoicingConfig = invoicingConfigMutableState.value,
            isContractEnabled = contracts.size > 1,
            isShowPaymentMethod = paymentMethods.isNotEmpty(),
            isInvoicingFormValid = isInvoicingFormValid,
            onValidateName = onValidateName,
            onUpdateInvoicingConfig = { invoicingConfigMutableState.value = it },
            onNavigateContractClick = onNavigateContractClick,
            onNavigatePaymentMethodClick = onNavigatePaymentMethodClick,
            onFinishClick = onFinishClick,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick
        )
        // On both picker screens, closing routes to onBackClick rather than onCloseClick. Closing
        // a picker therefore returns to the previous view instead of leaving the flow.
        AddUserViewType.CONTRACT -> UserContractContent(
            contracts = contracts,
            invoicingConfig = invoicingConfigMutableState.value,
            onUpdateInvoicingConfig = { invoicingConfigMutableState.value = it },
            onCloseClick = onBackClick
        )
        AddUserViewType.PAYMENT_METHOD -> UserPaymentMethodContent(
            paymentMethods = paymentMethods,
            invoicingConfig = invoicingConfigMutableState.value,
            onUpdateInvoicingConfig = { invoicingConfigMutableState.value = it },
            onCloseClick = onBackClick
        )
        else -> {}
    }
}

/**
 * Receives userData as a MutableState so that nested fields can write name and email directly.
 * invoicingConfig arrives as a plain value and can only be changed through
 * onUpdateInvoicingConfig.
 */
@Composable
private fun AddUserInvoicingFormContent(
    modifier: Modifier,
    userData: MutableState<UserData>,
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    invoicingConfig: UserInvoicingConfig,
    isContractEnabled: Boolean,
    isShowPaymentMethod: Boolean,
    isInvoicingFormValid: Boolean,
    onValidateName: (String) -> Boolean,
    onUpdateInvoicingConfig: (UserInvoicingConfig) -> Unit,
    onNavigateContractClick: () -> Unit,
    onNavigatePaymentMethodClick: () -> Unit,
    onFinishClick: (
        UserData,
        UserParkingConfig,
        UserElectricConfig,
        UserInvoicingConfig,
    ) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The finish button is enabled only when isInvoicingFormValid is true. Its click reads
    // userData.value at click time, so the name and email typed in the nested fields are the ones
    // passed on.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(R.string.add_user_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseClick
            )
        },
        bottomBar = {
            NavigationBorderedButtons(
                finishButtonEnabled = isInvoicingFormValid,
                onBackButtonClick = onBackClick,
                onFinishButtonClick = {
                    onFinishClick(
                        userData.value,
                        parkingConfig,
                        electricConfig,
                        invoicingConfig
                    )
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
            ) {
                // The shared user state goes down unchanged. The invoicing config goes down as a
                // snapshot plus its update callback, and the parent's state change recomposes this
                // section with the new config.
                InvoicingSection(
                    state = userData,
                    config = invoicingConfig,
                    isContractEnabled = isContractEnabled,
                    isShowPaymentMethod = isShowPaymentMethod,
                    onValidateName = onValidateName,
                    onUpdateInvoicingConfig = onUpdateInvoicingConfig,
                    onNavigateContractClick = onNavigateContractClick,
                    onNavigatePaymentMethodClick = onNavigatePaymentMethodClick
                )
            }
        }
    )
}

/**
 * Always shows the contract dropdown. It shows the payment method dropdown only when payment
 * methods exist, and shows the direct debit form either when OTHER is the selected method or when
 * there are no payment methods at all.
 */
@Composable
private fun InvoicingSection(
    state: MutableState<UserData>,
    config: UserInvoicingConfig,
    isContractEnabled: Boolean,
    isShowPaymentMethod: Boolean,
    onValidateName: (String) -> Boolean,
    onUpdateInvoicingConfig: (UserInvoicingConfig) -> Unit,
    onNavigateContractClick: () -> Unit,
    onNavigatePaymentMethodClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            end = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel08,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.add_user_invoicing_title),
            style = TalreZoTheme.typography.titleSmall
        )
        Text(
            text = stringResource(R.string.add_user_invoicing_descritpion),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )

        VerticalSpacer07()

        // Shows the selected contract's alias, or an empty value when no contract is chosen.
        // Clicking it asks the parent to switch to the contract picker.
        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            value = config.contract?.alias.orEmpty(),
            label = stringResource(R.string.add_user_invoicing_contract_label),
            enabled = isContractEnabled,
            onClick = onNavigateContractClick
        )

        if (isShowPaymentMethod) {
            CustomDropdownButton(
                modifier = Modifier.fillMaxWidth(),
                value = config.paymentMethod?.method?.getPaymentDescription().orEmpty(),
                label = stringResource(R.string.add_user_invoicing_payment_method_label),
                onClick = onNavigatePaymentMethodClick,
            )

            // Direct debit details are asked for only when the selected method is OTHER. With any
            // other method, or with none selected, the section stays hidden.
            if (config.paymentMethod?.method == PaymentMethodTypeEntity.OTHER) {
                DirectDebitAuthorizationSection(
                    userData = state,
                    invoicingConfig = config,
                    onValidateName = onValidateName,
                    onUpdateInvoicingConfig = onUpdateInvoicingConfig
                )
            }
        } else {
            // With no saved payment methods to choose from, direct debit is the only option, so
            // its form is shown without a selection.
            DirectDebitAuthorizationSection(
                userData = state,
                invoicingConfig = config,
                onValidateName = onValidateName,
                onUpdateInvoicingConfig = onUpdateInvoicingConfig
            )
        }
    }
}

/**
 * The fields here edit two things: the shared user state directly, and the invoicing config
 * through onUpdateInvoicingConfig. The business or private layout depends on the user's type.
 */
@Composable
fun DirectDebitAuthorizationSection(
    userData: MutableState<UserData>,
    invoicingConfig: UserInvoicingConfig,
    onValidateName: (String) -> Boolean,
    onUpdateInvoicingConfig: (UserInvoicingConfig) -> Unit
) {
    val context = LocalContext.current
    val localFocusManager = LocalFocusManager.current

    val isBusiness = userData.value.type == UserType.BUSINESS
    // The dirty flag keeps the name error hidden until the user has typed at least once.
    // rememberSaveable keeps the flag across configuration changes.
    val isNameInputDirty = rememberSaveable { mutableStateOf(false) }

    val isNameBlank = userData.value.name.isBlank()
    // All three conditions must hold for an error. A blank name never shows an error, even after
    // edits; for example, clearing the field leaves the error off. A non-blank name that
    // onValidateName rejects shows it once the field is dirty.
    val isNameError = isNameInputDirty.value && !onValidateName(userData.value.name) && !isNameBlank

    // Seeded once from the config. After that, the switch keeps its own value and pushes each
    // toggle into the config.
    val isRefreshEnabled = remember { mutableStateOf(invoicingConfig.isSendNoticeEnabled) }

    // The error message takes priority. Otherwise, business users get an explanatory helper text
    // and other users get none.
    val nameHelperText = if (isNameError) {
        stringResource(R.string.user_name_error_helper_text)
    } else {
        if (isBusiness) {
            stringResource(R.string.add_user_invoicing_direct_debit_authorization_name_helper_text)
        } else {
            null
        }
    }

    // Seeds the field from the stored reference with every non-letter, non-digit character
    // removed, so the mask's spaces are stripped before the mask is applied again on display. For
    // example, a stored "PT50 0002" becomes "PT500002".
    val inputIbanMutableState = rememberSaveable { mutableStateOf(invoicingConfig.paymentMethod?.reference.orEmpty().filter { it.isLetterOrDigit() }) }

    // Recreated on each recomposition. The same instance both formats the field's display and
    // builds the stored masked reference in the IBAN change handler.
    val ibanVisualTransformation = MaskVisualTransformation(IBAN_MASK)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer07()

        Text(
            text = stringResource(R.string.add_user_invoicing_direct_debit_authorization_title),
            style = TalreZoTheme.typography.titleSmall
        )

        if (isBusiness) {
            // This dialog flag exists only in the business branch, and the info icon's click sets
            // it.
            val isShowBusinessDialog = rememberSaveable { mutableStateOf(false) }

            // The text is built as first description, spacer, icon placeholder, line break, second
            // description. The spacer and icon ids only render because the inlineContent map given
            // to Text supplies content for both.
            val text = buildAnnotatedString {
                append(stringResource(R.string.add_user_invoicing_direct_debit_authorization_business_description_first))
                appendSpacer()
                appendIcon()
                appendLine()
                append(stringResource(R.string.add_user_invoicing_direct_debit_authorization_business_description_second))
            }

            // The two inline content maps are merged with +, so the icon entry and the spacer
            // entry together cover every placeholder appended to the text. The icon is sized to
            // the body text's font size.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS,
                inlineContent = iconInlineContent(
                    icon = TalreZoTheme.icons.information.size20,
                    tint = TalreZoTheme.colorScheme.primary500,
                    size = TalreZoTheme.typography.textRegularS.fontSize,
                    onClick = { isShowBusinessDialog.value = true }
                ) + spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel02)
            )

            // The dialog receives the same state object as showDialog. Its dismiss callback also
            // clears it, which removes the dialog from composition.
            if (isShowBusinessDialog.value) {
                CustomDialog(
                    title = stringResource(R.string.add_user_invoicing_direct_debit_authorization_business_dialog_title),
                    message = stringResource(R.string.add_user_invoicing_direct_debit_authorization_business_dialog_message),
                    confirmButtonText = stringResource(id = com.dorsafen.talrezo.uitoolkit.R.string.label_ok),
                    showDialog = isShowBusinessDialog,
                    onDismiss = { isShowBusinessDialog.value = false }
                )
            }
        } else {
            Text(
                text = stringResource(R.string.add_user_invoicing_direct_debit_authorization_particular_description),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }

        VerticalSpacer07()

        userData.value.let {
            // Each edit copies the user with the new name into the shared state and marks the
            // field dirty. That is what allows the error to appear on the next recomposition.
            TextField(
                value = it.name,
                onValueChange = { name ->
                    userData.value = userData.value.copy(name = name)
                    isNameInputDirty.value = true
                },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.add_user_name_label),
                helperText = nameHelperText,
                maxLength = Int.MAX_VALUE,
                isError = isNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { localFocusManager.moveFocus(FocusDirection.Down) }
                )
            )
        }

        CustomDropdownButton(
            modifier = Modifier.fillMaxWidth(),
            value = "Portugal",
            label = stringResource(R.string.add_user_invoicing_direct_debit_authorization_country_label),
            supportingText = stringResource(R.string.add_user_invoicing_direct_debit_authorization_country_helper_text),
            onClick = {},

        )

        // Input is dropped entirely when the config has no payment method. In that case, neither
        // the field state nor the config changes, so typed characters do not appear.
        TextField(
            value = inputIbanMutableState.value,
            onValueChange = { iban ->
                val payment = invoicingConfig.paymentMethod ?: return@TextField

                // The field keeps the raw characters; the stored reference uses the masked form.
                val cleanIban = iban.filter { it.isLetterOrDigit() }
                inputIbanMutableState.value = cleanIban

                onUpdateInvoicingConfig(
                    invoicingConfig.copy(
                        paymentMethod = payment.copy(
                            reference = ibanVisualTransformation.filter(AnnotatedString(inputIbanMutableState.value)).text.text
                        )
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.add_user_invoicing_direct_debit_authorization_iban_label),
            maxLength = IBAN_LIMIT,
            visualTransformation = ibanVisualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = { localFocusManager.moveFocus(FocusDirection.Down) }
            )
        )

        // Email edits go straight into the shared user state. No email validation is done here,
        // and the form's validity does not depend on it.
        TextField(
            value = userData.value.let { it.email },
            onValueChange = { email ->
                userData.value = userData.value.copy(email = email)
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.add_user_invoicing_direct_debit_authorization_email_label),
            helperText = stringResource(R.string.add_user_invoicing_direct_debit_authorization_email_helper_text),
            maxLength = Int.MAX_VALUE,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { localFocusManager.clearFocus() }
            )
        )

        // The local switch state is updated first. The config is then updated from that same
        // value, so both agree after the toggle.
        CustomSwitch(
            modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel06),
            title = stringResource(R.string.add_user_invoicing_direct_debit_authorization_notice_label),
            checked = isRefreshEnabled.value,
            onToggle = { isRefresh ->
                isRefreshEnabled.value = isRefresh
                onUpdateInvoicingConfig(invoicingConfig.copy(isSendNoticeEnabled = isRefreshEnabled.value))
            },
        )

        VerticalSpacer06()

        // The information text follows the same business-or-private split as the description shown
        // above the fields.
        Alert(
            theme = AlertTheme.secondaryInformative,
            description = stringResource(
                if (isBusiness) {
                    R.string.add_user_invoicing_direct_debit_authorization_information_business_descritpion
                } else {
                    R.string.add_user_invoicing_direct_debit_authorization_information_particular_descritpion
                }
            )
        )
    }
}

/**
 * The id here must match the key in the map returned by iconInlineContent. Without a matching key,
 * Text renders nothing in the placeholder.
 */
private fun AnnotatedString.Builder.appendIcon() {
    appendInlineContent(id = "[ICON_INLINE_CONTENT]")
}

/**
 * The placeholder's width and height equal the given text size and it is vertically centred on the
 * line, so the icon scales with the surrounding font. It returns a single-entry map keyed by the
 * same id that appendIcon inserts.
 */
@Composable
private fun iconInlineContent(
    icon: ImageVector,
    tint: Color,
    size: TextUnit,
    onClick: (() -> Unit)? = null,
): Map<String, InlineTextContent> = mapOf(
    "[ICON_INLINE_CONTENT]" to InlineTextContent(
        placeholder = Placeholder(
            width = size,
            height = size,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) {
        // The clip comes before clickable, so the click ripple is circular. The click is disabled
        // when onClick is null.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = tint
            )
        }
    }
)

/**
 * Matches the 25 # slots in IBAN_MASK: 4 + 4 + 4 + 11 + 2. The field's input is capped at that
 * many raw characters.
 */
private const val IBAN_LIMIT = 25
/**
 * Each # is a character slot, and the spaces are the separators added for display and for the
 * stored reference. The total masked length is 29 characters.
 */
private const val IBAN_MASK = "#### #### #### ########### ##"
