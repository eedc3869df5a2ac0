/*
 * Builds the body of a constraint-based confirmation screen and records its constraints after each
 * composition. Each call marks the content tracker as written, marks the composition source,
 * clears the shared scope, and declares two constrained children: a scrolling column of account,
 * contract and payment details, and a bottom button bar. After composition, a side effect copies
 * the scope's constraints. The first copy fills both the start and end states. Later copies are
 * sent through the channel. The file-level suppression lets this code reach constraint layout
 * members that are not publicly exposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common.BottomBarButtons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import kotlinx.coroutines.channels.Channel

private class ActivationConfirmationConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onBackClick: () -> Unit,
    private val onConfirmed: () -> Unit,
    private val accountSummary: AccountSummaryModel,
    private val contractModel: ContractModel?,
    private val phoneNumber: String?,
    private val newPaymentMethodModel: PaymentMethodRequest,
    private val iban: String,
    private val onNavigateToElectricTerms: () -> Unit,
    private val onNavigateToEcochoiceTerms: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit,
    private val onNavigateToDirectDebitTerms: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Writing the tracker state on every invocation lets any reader of that state see that
        // this content ran again.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a source recorded earlier is never
        // overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints left by the previous pass, so the refs created
        // below start fresh on every composition.
        scope.reset()
        with(scope) {
            // The first ref constrains the scrolling column and the second constrains the button
            // bar.
            val (myIconButton, buttonsRef) = scope.createRefs()
            val spacing08 = TalreZoTheme.spacingDimensions.spacingLevel08

            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
                    .constrainAs(myIconButton) {
                        // The column hangs below the parent top with a spacingLevel08 margin and
                        // ends at the top of the button bar.
                        top.linkTo(parent.top, spacing08)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(buttonsRef.top)

                        width = Dimension.fillToConstraints
                        // A fillToConstraints height gives the column exactly the space between
                        // its anchors, so long content scrolls inside it instead of overlapping
                        // the buttons.
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ActivationConfirmationHeader()

                VerticalSpacer07()

                ActivationConfirmationHolder(
                    name = accountSummary.capitalizedName,
                    address = contractModel?.address,
                    location = contractModel?.location,
                    email = accountSummary.email,
                    phoneNumber = (phoneNumber
                        ?: accountSummary.phoneNumber),
                )

                ActivationConfirmationMeansOfPayment(
                    isPrivateAccount = accountSummary.accountType == AccountType.PRIVATE,
                    request = newPaymentMethodModel,
                    iban = iban,
                    onNavigateToElectricTerms = onNavigateToElectricTerms,
                    onNavigateToEcochoiceTerms = onNavigateToEcochoiceTerms,
                    onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                    onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                )
            }

            // The bar is pinned to the parent bottom at full width, and its own height decides
            // where the column above ends.
            BottomBarButtons(
                modifier = Modifier.constrainAs(buttonsRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                },
                continueButtonText = stringResource(R.string.service_activation_conclude_label),
                continueButtonEnabled = true,
                onBackButtonClick = onBackClick,
                onContinueButtonClick = onConfirmed,
            )
        }

        // Stores the first constraint set, later ones are sent through the channel
        val updateConstraintSet = remember<() -> Unit>(scope, channel) {
            {
                // Cloning the container keeps this snapshot unchanged when the scope is reset on
                // the next composition.
                val constraintSet = RawConstraintSet(scope.containerObject.clone())
                // If either state is still null, both are set to the same set, so start and end
                // match. Every later snapshot goes through the channel instead.
                if (start.value == null || end.value == null) {
                    start.value = constraintSet
                    end.value = start.value
                } else {
                    // trySend does not suspend, which lets it run inside the non-suspending side
                    // effect.
                    channel.trySend(constraintSet)
                }
            }
        }
        // SideEffect runs after each successful composition, so the snapshot includes the
        // constraints declared above.
        SideEffect(updateConstraintSet)
    }
}
