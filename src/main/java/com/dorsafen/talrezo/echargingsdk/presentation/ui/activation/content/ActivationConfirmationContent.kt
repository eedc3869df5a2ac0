/*
 * Renders the last step of a service activation as a Compose screen: a scrollable summary of the
 * account holder and the means of payment, above a fixed pair of back and conclude buttons.
 * ActivationConfirmationContent takes the account summary, the optional contract, phone number,
 * new payment request and IBAN, and passes parts of them to the holder and means-of-payment
 * sections. Those sections build their rows from a shared item composable and a shared category
 * header. Whether a new PaymentMethodRequest is present decides both the alert wording and which
 * payment rows and terms texts appear. Terms texts are annotated strings whose tagged ranges send
 * taps to the navigation callbacks passed down from the top. No state is kept beyond the
 * remembered scroll position.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildMultipleStyledSpanAnnotatedString
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * Annotation tags that mark the link ranges in the terms texts. The same constant is used when the
 * string is built and when a tap is looked up, so renaming one side alone would stop that link
 * from responding.
 */
private const val VIA_VERDE_TERMS_AND_CONDITIONS_TAG = "VIA_VERDE_TERMS_AND_CONDITIONS_TAG"
private const val ECOCHOICE_TERMS_AND_CONDITIONS_TAG = "ECOCHOICE_TERMS_AND_CONDITIONS_TAG"
private const val PRIVACY_POLICY_TAG = "PRIVACY_POLICY_TAG"
private const val DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG = "DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG"

/**
 * Screen entry point. Every navigation callback is forwarded unchanged to the means-of-payment
 * section, and onConfirmed and onBackClick go to the bottom buttons. The contract only supplies
 * address and location, so a null contract simply leaves the holder row without a value line.
 */
@Composable
fun ActivationConfirmationContent(
    accountSummary: AccountSummaryModel,
    contractModel: ContractModel?,
    phoneNumber: String?,
    newPaymentMethodModel: PaymentMethodRequest?,
    iban: String?,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onConfirmed: () -> Unit,
    onBackClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Constraint references: one for the scrolling summary column and one for the bottom
        // buttons, so the column can be anchored against the buttons' top edge.
        val (scroll, button) = createRefs()
        val buttonSize = TalreZoTheme.spacingDimensions.spacingLevel08
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(scroll) {
                    top.linkTo(parent.top)
                    // Ends the scroll area one button size above the buttons, so the last summary
                    // rows never sit under the bottom bar.
                    bottom.linkTo(button.top, margin = buttonSize)
                    // fillToConstraints gives the column a bounded height between the parent top
                    // and the buttons. With that bound, verticalScroll scrolls the overflow
                    // instead of letting the column grow past the buttons.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActivationConfirmationHeader()
            VerticalSpacer07()
            ActivationConfirmationHolder(
                name = accountSummary.capitalizedName,
                address = contractModel?.address,
                location = contractModel?.location,
                email = accountSummary.email,
                phoneNumber = phoneNumber ?: accountSummary.phoneNumber
            )
            ActivationConfirmationMeansOfPayment(
                isPrivateAccount = accountSummary.accountType == AccountType.PRIVATE,
                request = newPaymentMethodModel,
                iban = iban,
                onNavigateToElectricTerms = onNavigateToElectricTerms,
                onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
            )
        }
        // The buttons are pinned to the parent bottom and stay visible while the summary scrolls.
        // The continue button is passed as enabled unconditionally, so confirming is never blocked
        // from this screen.
        BottomBarButtons(
            modifier = Modifier
                .constrainAs(button) {
                    bottom.linkTo(parent.bottom)
                },
            continueButtonText = stringResource(R.string.service_activation_conclude_label),
            continueButtonEnabled = true,
            onBackButtonClick = onBackClick,
            onContinueButtonClick = onConfirmed
        )
    }
}

/**
 * Screen title, padded horizontally to line up with the rows below.
 */
@Composable
internal fun ActivationConfirmationHeader() {
    Column(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.service_activation_confirmation_header),
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

/**
 * Holder section: a category header, then a row with the name and the formatted address, an email
 * row and an optional phone row. Each row has a bottom border.
 */
@Composable
internal fun ActivationConfirmationHolder(
    name: String,
    address: String?,
    location: String?,
    email: String,
    phoneNumber: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActivationConfirmationCategoryHeader(
            text = stringResource(R.string.service_activation_confirmation_holder)
        )
        // Address and location, each capitalized, on separate lines
        val address = address?.let {
            (buildAnnotatedString {
                // The address is lowercased before capitalized is applied, so text that arrives in
                // upper case is normalized too. The annotated string is only used for building,
                // and just its plain text is kept. When the address is null the whole value is
                // null, and the name row shows no second line.
                append(it.lowercase().capitalized())
                append('\n')
                if (location != null) {
                    append(location.lowercase().capitalized())
                }
            }).text
        }
        // The holder's name is the label and the address block is the value, so both sit in one
        // bordered row.
        ActivationConfirmationItem(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(
                    color = TalreZoTheme.colorScheme.secondaryLight300,
                    strokeWidth = TalreZoTheme.borderDimensions.borderM
                ),
            label = name,
            value = address
        )
        ActivationConfirmationItem(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(
                    color = TalreZoTheme.colorScheme.secondaryLight300,
                    strokeWidth = TalreZoTheme.borderDimensions.borderM
                ),
            label = stringResource(R.string.service_activation_email_label),
            value = email
        )
        // The phone row appears only for a non-blank number. Null, an empty string or whitespace
        // such as "  " all hide it.
        if (phoneNumber.isNullOrBlank().not()) {
            ActivationConfirmationItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .bottomBorder(
                        color = TalreZoTheme.colorScheme.secondaryLight300,
                        strokeWidth = TalreZoTheme.borderDimensions.borderM
                    ),
                label = stringResource(R.string.service_activation_phone_number_label),
                value = phoneNumber
            )
        }
    }
}

/**
 * Full-width shaded band that titles a section such as holder or means of payment. The padding
 * sits on the text so the background covers the whole width.
 */
@Composable
private fun ActivationConfirmationCategoryHeader(
    text: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.secondaryLight200),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06),
            text = text,
            style = TalreZoTheme.typography.titleExtraSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

/**
 * One summary row: a label line and, below it, an optional value line in a lighter, smaller style.
 * The caller's modifier goes on the outer Box, so borders drawn by it enclose the padded content.
 */
@Composable
private fun ActivationConfirmationItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String?
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel01),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                style = TalreZoTheme.typography.textRegularL,
                color = TalreZoTheme.colorScheme.secondaryDark400
            )
            // A null value leaves only the label, so the row is one line shorter. An empty string
            // still produces an empty second Text.
            if (value != null) {
                Text(
                    text = value,
                    style = TalreZoTheme.typography.textRegularS,
                    color = TalreZoTheme.colorScheme.secondaryDark200
                )
            }
        }
    }
}

/**
 * Means-of-payment section: a header, the payment details and terms, and a closing spacer that
 * leaves room at the end of the scroll content.
 */
@Composable
internal fun ActivationConfirmationMeansOfPayment(
    isPrivateAccount: Boolean,
    request: PaymentMethodRequest?,
    iban: String?,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActivationConfirmationCategoryHeader(
            text = stringResource(R.string.service_activation_means_of_payment_label)
        )
        ActivationConfirmationInformation(
            isPrivateAccount = isPrivateAccount,
            request = request,
            iban = iban,
            onNavigateToElectricTerms = onNavigateToElectricTerms,
            onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
            onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
            onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
        )

        VerticalSpacer08()
    }
}

/**
 * Chooses the alert text and the detail layout from whether a new payment request exists, then
 * stacks a title, the alert and the matching detail block.
 */
@Composable
private fun ActivationConfirmationInformation(
    isPrivateAccount: Boolean,
    request: PaymentMethodRequest?,
    iban: String?,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    // Message choice: with a request and a private account it shows the individual text; with a
    // request and any other account type it shows the company text; without a request it shows the
    // existing automatic payment text whatever the account type.
    val message = if (request != null) {
        if (isPrivateAccount) {
            stringResource(R.string.service_activation_confirmation_new_automatic_payment_individual_alert_message)
        } else {
            stringResource(R.string.service_activation_confirmation_new_automatic_payment_company_alert_message)
        }
    } else {
        stringResource(R.string.service_activation_confirmation_automatic_payment_alert_message)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer06()
        Text(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = 0.dp
            ),
            text = stringResource(R.string.service_activation_confirmation_automatic_payment),
            style = TalreZoTheme.typography.textRegularL,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
        VerticalSpacer06()
        Alert(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = 0.dp
                ),
            theme = AlertTheme.secondaryInformative,
            description = message
        )
        // Because request is declared as PaymentMethodRequest?, this check is true exactly when it
        // is non-null. The new-method branch shows debtor name, IBAN and email plus both terms
        // texts. The other branch shows only the existing IBAN and the general terms, so the
        // direct debit callback is not used there.
        if (request is PaymentMethodRequest) {
            ActivationConfirmationNewPaymentMethodInformation(
                request = request,
                onNavigateToElectricTerms = onNavigateToElectricTerms,
                onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
            )
        } else {
            ActivationConfirmationPaymentMethodInformation(
                iban = iban,
                onNavigateToElectricTerms = onNavigateToElectricTerms,
                onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
            )
        }
    }
}

/**
 * Details for a payment method that already exists: the IBAN row when one is known, then the
 * general terms text.
 */
@Composable
private fun ActivationConfirmationPaymentMethodInformation(
    iban: String?,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null IBAN the row is dropped entirely. This row gets no bottom border, unlike the
        // rows for a new payment method.
        if (iban != null) {
            ActivationConfirmationItem(
                label = stringResource(R.string.service_activation_iban_label),
                value = iban
            )
        }
        VerticalSpacer05()
        ActivationConfirmationElectricTermsAndConditions(
            onNavigateToElectricTerms = onNavigateToElectricTerms,
            onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
            onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
        )
    }
}

@Composable
private fun ActivationConfirmationElectricTermsAndConditions(
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit
) {
    // One shared style for every link range: the primary colour with an underline.
    val linkSpanStyle = SpanStyle(
        color = TalreZoTheme.colorScheme.primary600,
        textDecoration = TextDecoration.Underline
    )

    // Maps each tag to a pair of the link style and the link text taken from resources. Entries
    // are found by tag, so the map's unordered iteration does not affect which callback runs.
    val termsLabel = buildMultipleStyledSpanAnnotatedString(
        text = stringResource(R.string.service_activation_confirmation_terms_and_conditions),
        spanStyles = hashMapOf(
            Pair(
                VIA_VERDE_TERMS_AND_CONDITIONS_TAG,
                Pair(
                    linkSpanStyle,
                    stringResource(R.string.service_activation_confirmation_terms_and_conditions_link_one)
                )
            ),
            Pair(
                ECOCHOICE_TERMS_AND_CONDITIONS_TAG,
                Pair(
                    linkSpanStyle,
                    stringResource(R.string.service_activation_confirmation_terms_and_conditions_link_two)
                )
            ),
            Pair(
                PRIVACY_POLICY_TAG,
                Pair(
                    linkSpanStyle,
                    stringResource(R.string.service_activation_confirmation_terms_and_conditions_link_three)
                )
            )
        )
    )

    ClickableText(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = 0.dp
        ),
        text = termsLabel,
        style = TalreZoTheme.typography.textRegularXS.copy(
            color = TalreZoTheme.colorScheme.secondaryDark200
        ),
        onClick = { offset ->
            termsLabel.getStringAnnotations(
                tag = VIA_VERDE_TERMS_AND_CONDITIONS_TAG,
                start = offset, end = offset
            ).firstOrNull()?.let {
                onNavigateToElectricTerms()
            }
            termsLabel.getStringAnnotations(
                tag = ECOCHOICE_TERMS_AND_CONDITIONS_TAG,
                start = offset, end = offset
            ).firstOrNull()?.let {
                onNavigateToEcochoiceTerms()
            }
            termsLabel.getStringAnnotations(
                tag = PRIVACY_POLICY_TAG,
                start = offset, end = offset
            ).firstOrNull()?.let {
                onNavigateToPrivacyPolicy()
            }
        }
    )
}

/**
 * Emits its rows directly into the caller's Column rather than a container of its own, so they
 * stack vertically inside ActivationConfirmationInformation.
 */
@Composable
private fun ActivationConfirmationNewPaymentMethodInformation(
    request: PaymentMethodRequest,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcochoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    ActivationConfirmationItem(
        modifier = Modifier.bottomBorder(
            color = TalreZoTheme.colorScheme.secondaryLight300,
            strokeWidth = TalreZoTheme.borderDimensions.borderM
        ),
        label = stringResource(R.string.service_activation_debtor_name_label),
        value = request.ownerName
    )
    ActivationConfirmationItem(
        modifier = Modifier.bottomBorder(
            color = TalreZoTheme.colorScheme.secondaryLight300,
            strokeWidth = TalreZoTheme.borderDimensions.borderM
        ),
        label = stringResource(R.string.service_activation_iban_label),
        value = request.iban.orEmpty()
    )
    // The email row is last in the group and has no bottom border, so no divider appears right
    // above the terms text.
    ActivationConfirmationItem(
        label = stringResource(R.string.service_activation_email_label),
        value = request.email
    )
    VerticalSpacer05()

    ActivationConfirmationElectricTermsAndConditions(
        onNavigateToElectricTerms = onNavigateToElectricTerms,
        onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
    )


    VerticalSpacer05()

    // The direct debit terms appear only in this new-payment-method layout, after the general
    // terms.
    ActivationConfirmationDirectDebitTermsAndConditions(
        onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
    )
}

/**
 * Direct debit terms text with a single tappable link that opens the direct debit terms.
 */
@Composable
private fun ActivationConfirmationDirectDebitTermsAndConditions(
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    val linkSpanStyle = SpanStyle(
        color = TalreZoTheme.colorScheme.primary600,
        textDecoration = TextDecoration.Underline
    )

    // Same construction as the general terms, with one tag mapped to the shared link style and its
    // link text.
    val termsLabel = buildMultipleStyledSpanAnnotatedString(
        text = stringResource(R.string.service_activation_confirmation_automatic_payment_terms_and_conditions),
        spanStyles = hashMapOf(
            Pair(
                DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG,
                Pair(
                    linkSpanStyle,
                    stringResource(R.string.service_activation_confirmation_automatic_payment_terms_and_conditions_link_one)
                )
            )
        )
    )

    ClickableText(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = 0.dp
        ),
        text = termsLabel,
        style = TalreZoTheme.typography.textRegularXS.copy(
            color = TalreZoTheme.colorScheme.secondaryDark200
        ),
        onClick = { offset ->
            termsLabel.getStringAnnotations(
                tag = DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG,
                start = offset, end = offset
            ).firstOrNull()?.let {
                // Runs only when the tap lands inside the range tagged for direct debit; taps
                // elsewhere in the sentence are ignored.
                onNavigateToDirectDebitTerms()
            }
        }
    )
}
