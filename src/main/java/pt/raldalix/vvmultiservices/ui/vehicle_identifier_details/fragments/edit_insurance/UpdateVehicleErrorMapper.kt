/*
 * Wraps any error from saving the vehicle in an UpdateError state for onErrorReturn.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_insurance

import editinsurance.EditInsuranceViewState

internal object UpdateVehicleErrorMapper : (Throwable) -> EditInsuranceViewState {
    override fun invoke(e: Throwable): EditInsuranceViewState {
        return EditInsuranceViewState.UpdateError(e)
    }
}
