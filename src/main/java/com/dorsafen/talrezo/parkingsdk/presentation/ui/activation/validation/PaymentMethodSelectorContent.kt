/*
 * Renders the body of a bottom sheet for choosing a payment method. It shows a title and a
 * message, then one radio button, followed by a spacer, for each payment method that has a
 * description. The text under each option depends on the method type: card and other methods show
 * a reference, and direct debit shows a partly masked IBAN. Tapping an option first reports it
 * through onPaymentMethodSelected and then hides the sheet in a coroutine on the given scope. The
 * caller owns the sheet and supplies both the scope and the sheet state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.kotlin.text.ObfuscateTextTransform
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * selectedPaymentMethod is matched to list entries by reference, not by object identity, so a new
 * copy of the same method still shows as selected.
 */
internal class PaymentMethodSelectorContent(
    private val paymentMethods: List<PaymentMethodModel>,
    private val selectedPaymentMethod: PaymentMethodModel?,
    private val onPaymentMethodSelected: (PaymentMethodModel) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.paddingDimensions.default,
            ),
        ) {
            BottomSheetTitle(
                title = stringResource(R.string.service_activation_payment_method_label),
                message = stringResource(R.string.service_activation_payment_method_message)
            )
            VerticalSpacer07()
            // Methods whose description is null are skipped entirely, so they get neither a radio
            // button nor a trailing spacer.
            paymentMethods.forEach { paymentMethod ->
                paymentMethod.description?.let { description ->
                    CustomRadioButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = description,
                        helperText = when (paymentMethod.method) {
                            // The when is used as a value, so it must cover every
                            // PaymentMethodType. A new enum constant needs its own branch here
                            // before the code compiles.
                            PaymentMethodType.CREDIT_CARD,
                            PaymentMethodType.DEBIT_CARD,
                            PaymentMethodType.OTHER -> {
                                stringResource(
                                    R.string.service_activation_payment_method_reference,
                                    paymentMethod.reference
                                )
                            }

                            PaymentMethodType.DIRECT_DEBIT -> {
                                stringResource(
                                    R.string.service_activation_payment_method_iban,
                                    paymentMethod.iban?.let {
                                        ObfuscateTextTransform(
                                            clearTextRanges = listOf(
                                                IntRange(0, 6),
                                                IntRange(
                                                    start = it.length - 3, endInclusive = it.length
                                                )
                                            )
                                        ).transform(it)
                                    } ?: ""
                                )
                            }
                        },
                        selected = paymentMethod.reference == selectedPaymentMethod?.reference,
                        onSelect = {
                            onPaymentMethodSelected(paymentMethod)
                            scope.launch { sheetState.hide() }
                        },
                    )

                    // This spacer sits inside the let, so it only follows an option that was
                    // actually drawn.
                    VerticalSpacer07()
                }
            }
        }
    }
}
