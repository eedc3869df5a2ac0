/*
 * Renders one row of a lazy payment-method list as a radio button. The invoke extension looks up
 * the model by index and marks it selected when its reference matches the selected method. It
 * reports clicks through a remembered callback. The list and selection are fixed at construction,
 * so the rows only show a new selection through a new instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

class PaymentMethodItem(
    private val items: List<PaymentMethodModel>,
    private val selectedPaymentMethod: PaymentMethodModel?,
    private val onNewPaymentMethodSelected: (PaymentMethodModel) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, so the list's item count must equal items.size.
        val paymentMethod = items[index]
        // Selection compares references rather than instances. With a null selection, every row is
        // unselected. A missing description gives a blank label.
        CustomRadioButton(modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            label = paymentMethod.description ?: "",
            helperText = stringResource(
                id = R.string.update_user_payment_method_radio_button_helper_text,
                paymentMethod.reference
            ),
            selected = selectedPaymentMethod?.reference == paymentMethod.reference,
            onSelect = remember(onNewPaymentMethodSelected, paymentMethod) {
                // Remembered per handler and model, so recomposition keeps the same onSelect
                // object until one of them changes.
                PaymentMethodSelectionCallback(
                    onNewPaymentMethodSelected = onNewPaymentMethodSelected,
                    paymentMethod = paymentMethod
                )
            }
        )

        // A gap follows every row, including the last.
        VerticalSpacer07()
    }
}
