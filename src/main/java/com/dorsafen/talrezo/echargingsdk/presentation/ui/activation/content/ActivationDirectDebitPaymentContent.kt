/*
 * Builds the activation step where direct debit is chosen as the means of payment. It shows a
 * header with a title and description, a dropdown holding the masked IBAN, and back and continue
 * buttons pinned to the bottom. The caller owns the IBAN value and handles every click through the
 * three callbacks. This code keeps no state of its own.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

/**
 * When the caller supplies a new maskedIban, recomposition updates both the dropdown text and
 * whether continue is enabled, so both always follow the same value.
 */
@Composable
fun ActivationDirectDebitPaymentContent(
    maskedIban: String?,
    onPaymentMethodsDropdownClick: () -> Unit,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // One reference is created for each constrained child: the header column and the bottom
        // button bar.
        val (header, buttonsRef) = createRefs()
        // Theme dimensions are read here because the constrainAs block is not composable
        val spacing08 = TalreZoTheme.spacingDimensions.spacingLevel08
        val paddingDefault = TalreZoTheme.paddingDimensions.default
        // The column runs from spacing08 below the parent top down to the top of the buttons. With
        // fillToConstraints, its height is whatever space the button bar leaves.
        Column(
            modifier = Modifier.constrainAs(header) {
                top.linkTo(parent.top, margin = spacing08)
                start.linkTo(parent.start, margin = paddingDefault)
                end.linkTo(parent.end, margin = paddingDefault)
                bottom.linkTo(buttonsRef.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActivationDebitDirectPaymentHeader()

            VerticalSpacer07()

            CustomDropdownButton(
                modifier = Modifier.fillMaxWidth(),
                value = maskedIban.orEmpty(),
                label = stringResource(R.string.service_activation_means_of_payment_label),
                placeholder = stringResource(R.string.service_activation_digital_services_info_contract_placeholder_switch),
                onClick = onPaymentMethodsDropdownClick
            )
        }

        BottomBarButtons(
            modifier = Modifier.constrainAs(buttonsRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            onBackButtonClick = onBackClick,
            onContinueButtonClick = onContinueClick,
            continueButtonEnabled = !maskedIban.isNullOrBlank()
        )
    }
}

@Composable
private fun ActivationDebitDirectPaymentHeader() {
    // The title and description are separated by spacingLevel02 from the theme rather than by a
    // spacer composable.
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.service_activation_direct_debit_payment_header),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )

        Text(
            text = stringResource(R.string.service_activation_direct_debit_payment_description),
            modifier = Modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}
