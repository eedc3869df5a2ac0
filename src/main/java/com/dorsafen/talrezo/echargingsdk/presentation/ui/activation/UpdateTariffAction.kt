/*
 * Lets UI code hand a picked ServiceDetailsModel directly to the view model's updateTariff through
 * a plain function-typed callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel

internal class UpdateTariffAction(
    private val viewModel: ActivationViewModel
) : (ServiceDetailsModel) -> Unit {

    override fun invoke(model: ServiceDetailsModel) {
        viewModel.updateTariff(model)
    }
}
