/*
 * Forwards a chosen tariff's price and rate, in that order, to the view model's logSelectedTariff.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

internal class LogSelectedTariffAction(
    private val viewModel: ActivationViewModel
) : (String, String) -> Unit {

    override fun invoke(price: String, rate: String) {
        viewModel.logSelectedTariff(price, rate)
    }
}
