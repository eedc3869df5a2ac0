/*
 * Renders a confirmation screen as one vertically scrolling Compose column: a title, a holder
 * section built from the account summary and optional contract, and a means-of-payment section.
 * The public entry point receives all the data and three navigation callbacks, and passes them
 * down through private composables that keep no state of their own. Whether a payment request is
 * present picks the branch. With none, an optional IBAN and one legal text are shown. With one,
 * the request's debtor name, IBAN and email are listed, followed by two legal texts whose tagged
 * spans turn taps into the callbacks.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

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

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildMultipleStyledSpanAnnotatedString
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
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
 * Annotation tags that link each underlined span to its tap handler. The click lambdas below query
 * these same keys, so a tap only resolves if the span builder stores annotations under exactly
 * these strings.
 */
private const val COOLTRA_TERMS_AND_CONDITIONS_TAG =
    "COOLTRA_TERMS_AND_CONDITIONS_TAG"
private const val VIA_VERDE_PRIVACY_POLICY_TAG =
    "VIA_VERDE_PRIVACY_POLICY_TAG"
private const val DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG =
    "DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG"

/**
 * Lays out the whole screen and derives only one value itself: isPrivate, which is true when the
 * account type equals AccountType.PRIVATE. Everything else is forwarded as received. contract and
 * request may be null, and each child handles that case on its own.
 */
@Composable
fun OnboardingConfirmationContent(
    accountSummary: AccountSummaryModel,
    contract: ContractModel?,
    request: PaymentMethodRequest?,
    iban: String?,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    // fillMaxSize plus verticalScroll makes the header and both sections scroll together, so long
    // legal texts push the content below them instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            )
    ) {
        OnboardingConfirmationHeader()

        VerticalSpacer07()

        // Address and location come from the optional contract, so both become null together when
        // contract is null, and the holder item then shows only the name.
        OnboardingConfirmationHolder(
            holder = accountSummary.capitalizedName,
            holderAddress = contract?.address,
            holderLocation = contract?.location,
            emailAddress = accountSummary.email
        )

        // The callbacks are passed unchanged through two more levels until they reach the
        // ClickableText handlers at the bottom of the file.
        OnboardingConfirmationMeansOfPayment(
            isPrivate = accountSummary.accountType == AccountType.PRIVATE,
            request = request,
            iban = iban,
            onNavigateToCooltraTerms = onNavigateToCooltraTerms,
            onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
            onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
        )
    }
}

/**
 * Shows the screen title from a string resource, padded with the theme's default horizontal
 * padding.
 */
@Composable
private fun OnboardingConfirmationHeader() {
    Column(
        modifier = Modifier
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            )
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.onboarding_screen_confirmation_header),
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}


/**
 * Builds the holder block: a grey category header, a name row whose subtitle is the formatted
 * address, and an email row. Each row carries a bottom border as a separator.
 */
@Composable
private fun OnboardingConfirmationHolder(
    holder: String,
    holderAddress: String?,
    holderLocation: String?,
    emailAddress: String?,
) {
    Column {
        OnboardingConfirmationCategoryHeader(
            title = stringResource(id = R.string.onboarding_screen_confirmation_holder)
        )

        // Address and location are only shown when an address is present
        val formattedAddress = holderAddress?.let { address ->
            buildAnnotatedString {
                // Address and location are each lowercased before being passed to the shared
                // capitalized helper. For example, "MAIN STREET 5" is lowercased to "main street
                // 5" before that helper runs.
                append(address.lowercase().capitalized())
                // The line break is appended even when holderLocation is null, so in that case the
                // subtitle text ends with a newline. Calling .text afterwards drops the annotation
                // wrapper and keeps only this plain string.
                append('\n')
                holderLocation?.let {
                    append(it.lowercase().capitalized())
                }
            }.text
        }

        OnboardingConfirmationItem(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                ),
            title = holder,
            subtitle = formattedAddress
        )

        // The email row uses a fixed label as its title and the account email as its subtitle.
        // When the email is null, only the label is shown.
        OnboardingConfirmationItem(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                ),
            title = stringResource(id = R.string.onboarding_screen_confirmation_email_label),
            subtitle = emailAddress
        )
    }
}

/**
 * Full-width section header on a light background. It is reused for both the holder section and
 * the payment section, so a style change here affects both.
 */
@Composable
private fun OnboardingConfirmationCategoryHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.secondaryLight200),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            text = title,
            style = TalreZoTheme.typography.titleExtraSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

/**
 * Generic two-line row. The caller's modifier goes on the outer Box, while the padding lives on
 * the inner Column, so borders added by callers surround the padded content rather than sitting
 * inside it.
 */
@Composable
private fun OnboardingConfirmationItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            verticalArrangement = Arrangement.spacedBy(
                TalreZoTheme.spacingDimensions.spacingLevel01
            )
        ) {
            Text(
                text = title,
                style = TalreZoTheme.typography.textRegularL,
                color = TalreZoTheme.colorScheme.secondaryDark400
            )

            // Only null hides the subtitle. An empty string still renders an empty Text, which is
            // why the IBAN row in the new-method branch always appears.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = TalreZoTheme.typography.textRegularS,
                    color = TalreZoTheme.colorScheme.secondaryDark200
                )
            }
        }
    }
}

/**
 * Wraps the payment details under their own category header and adds closing space below, so the
 * end of the scrollable column is not flush with the last legal text.
 */
@Composable
private fun OnboardingConfirmationMeansOfPayment(
    isPrivate: Boolean,
    request: PaymentMethodRequest?,
    iban: String?,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    Column {
        OnboardingConfirmationCategoryHeader(
            title = stringResource(
                id = R.string.onboarding_screen_confirmation_means_of_payment_label
            )
        )

        OnboardingConfirmationInformation(
            isPrivate,
            request,
            iban,
            onNavigateToCooltraTerms,
            onNavigateToPrivacyPolicy,
            onNavigateToDirectDebitTerms
        )

        VerticalSpacer08()
    }
}

/**
 * Chooses the alert message and which detail block to show. Both choices depend on whether request
 * is null, and the first also depends on isPrivate.
 */
@Composable
private fun OnboardingConfirmationInformation(
    isPrivate: Boolean,
    request: PaymentMethodRequest?,
    iban: String?,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    // Branches are checked in order. request present and isPrivate true gives the individual
    // message; request present and isPrivate false gives the company message; request null gives
    // the generic automatic-payment message whatever isPrivate is. For example, a company account
    // with no request lands in the else branch.
    val alertBody = when {
        request != null && isPrivate -> stringResource(
            id = R.string.onboarding_screen_confirmation_new_automatic_payment_individual_alert_message
        )

        request != null -> stringResource(
            id = R.string.onboarding_screen_confirmation_new_automatic_payment_company_alert_message
        )

        else -> stringResource(
            id = R.string.onboarding_screen_confirmation_automatic_payment_alert_message
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        VerticalSpacer06()

        Text(
            text = stringResource(R.string.onboarding_screen_confirmation_automatic_payment),
            modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            style = TalreZoTheme.typography.textRegularL,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )

        VerticalSpacer06()

        Alert(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            theme = AlertTheme.secondaryInformative,
            description = alertBody
        )

        // With no request, the stored IBAN path is shown. Otherwise the request is smart-cast to
        // non-null and its details are listed instead.
        if (request == null) {
            OnboardingConfirmationPaymentMethodInformation(
                iban = iban,
                onNavigateToCooltraTerms = onNavigateToCooltraTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
            )
        } else {
            OnboardingConfirmationNewPaymentMethodInformation(
                request = request,
                onNavigateToCooltraTerms = onNavigateToCooltraTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
            )
        }
    }
}

/**
 * Shows the IBAN row only when an IBAN is present, followed by the terms text. No direct-debit
 * terms text appears in this branch.
 */
@Composable
private fun OnboardingConfirmationPaymentMethodInformation(
    iban: String?,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (iban != null) {
            OnboardingConfirmationItem(
                title = stringResource(R.string.onboarding_screen_confirmation_iban_label),
                subtitle = iban
            )
        }

        VerticalSpacer05()

        OnboardingConfirmationCooltraTermsAndConditions(
            onNavigateToCooltraTerms = onNavigateToCooltraTerms,
            onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
        )
    }
}

@Composable
private fun OnboardingConfirmationCooltraTermsAndConditions(
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
) {
    // The map pairs each tag with its span style and the link text taken from a separate string
    // resource. Both links share the same underlined primary colour. Because hashMapOf has no
    // defined order, nothing here may depend on the order of the spans.
    val annotatedText = buildMultipleStyledSpanAnnotatedString(
        text = stringResource(
            id = R.string.onboarding_screen_confirmation_terms_and_conditions
        ),
        spanStyles = hashMapOf(
            COOLTRA_TERMS_AND_CONDITIONS_TAG to Pair(
                SpanStyle(
                    color = TalreZoTheme.colorScheme.primary600,
                    textDecoration = TextDecoration.Underline
                ),
                stringResource(
                    R.string.onboarding_screen_confirmation_terms_and_conditions_link_one
                )
            ),
            VIA_VERDE_PRIVACY_POLICY_TAG to Pair(
                SpanStyle(
                    color = TalreZoTheme.colorScheme.primary600,
                    textDecoration = TextDecoration.Underline
                ),
                stringResource(
                    R.string.onboarding_screen_confirmation_terms_and_conditions_link_two
                )
            )
        )
    )

    // The base style supplies the small grey body text, and the tagged spans override colour and
    // decoration only on the link words.
    ClickableText(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        text = annotatedText,
        style = TalreZoTheme.typography.textRegularXS.copy(
            color = TalreZoTheme.colorScheme.secondaryDark200
        ),
        onClick = { offset ->
            val cooltraTerms = annotatedText
                .getStringAnnotations(
                    tag = COOLTRA_TERMS_AND_CONDITIONS_TAG,
                    start = offset,
                    end = offset
                )
                .firstOrNull()

            if (cooltraTerms != null) {
                onNavigateToCooltraTerms.invoke()
            }

            val viaPrivacyPolicy = annotatedText
                .getStringAnnotations(
                    tag = VIA_VERDE_PRIVACY_POLICY_TAG,
                    start = offset,
                    end = offset
                )
                .firstOrNull()

            if (viaPrivacyPolicy != null) {
                onNavigateToPrivacyPolicy.invoke()
            }
        }
    )
}

/**
 * Emits its rows directly into the caller's Column rather than its own container, so they stack
 * vertically only because this is called from inside the Column in
 * OnboardingConfirmationInformation.
 */
@Composable
private fun OnboardingConfirmationNewPaymentMethodInformation(
    request: PaymentMethodRequest,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    OnboardingConfirmationItem(
        modifier = Modifier
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            ),
        title = stringResource(R.string.onboarding_screen_confirmation_debtor_name_label),
        subtitle = request.ownerName
    )

    // orEmpty turns a null IBAN into an empty string. Because the row only hides a null subtitle,
    // the IBAN label is then shown with a blank value.
    OnboardingConfirmationItem(
        modifier = Modifier
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            ),
        title = stringResource(R.string.onboarding_screen_confirmation_iban_label),
        subtitle = request.iban.orEmpty()
    )

    // The email row is the last in this list and has no bottom border, unlike the two rows above
    // it.
    OnboardingConfirmationItem(
        title = stringResource(R.string.onboarding_screen_confirmation_email_label),
        subtitle = request.email
    )

    VerticalSpacer05()

    // The same terms text as in the no-request branch is repeated here, followed by the extra
    // direct-debit terms text that exists only in this branch.
    OnboardingConfirmationCooltraTermsAndConditions(
        onNavigateToCooltraTerms = onNavigateToCooltraTerms,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy
    )

    VerticalSpacer05()

    OnboardingConfirmationDirectDebitTermsAndConditions(
        onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms
    )
}

/**
 * Same tagged-span pattern as the terms text above, but with a single link that maps to the
 * direct-debit terms callback.
 */
@Composable
private fun OnboardingConfirmationDirectDebitTermsAndConditions(
    onNavigateToDirectDebitTerms: () -> Unit,
) {
    val annotatedText = buildMultipleStyledSpanAnnotatedString(
        text = stringResource(
            id = R.string.onboarding_screen_confirmation_automatic_payment_terms_and_conditions
        ),
        spanStyles = hashMapOf(
            DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG to Pair(
                SpanStyle(
                    color = TalreZoTheme.colorScheme.primary600,
                    textDecoration = TextDecoration.Underline
                ),
                stringResource(
                    R.string.onboarding_screen_confirmation_automatic_payment_terms_and_conditions_link_one
                )
            )
        )
    )

    // A tap is matched against the one tag, so any character outside the linked span does nothing.
    ClickableText(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        text = annotatedText,
        style = TalreZoTheme.typography.textRegularXS.copy(
            color = TalreZoTheme.colorScheme.secondaryDark200
        ),
        onClick = { offset ->
            val directDebitTerms = annotatedText
                .getStringAnnotations(
                    tag = DIRECT_DEBIT_TERMS_AND_CONDITIONS_TAG,
                    start = offset,
                    end = offset
                )
                .firstOrNull()

            if (directDebitTerms != null) {
                onNavigateToDirectDebitTerms.invoke()
            }
        }
    )
}
