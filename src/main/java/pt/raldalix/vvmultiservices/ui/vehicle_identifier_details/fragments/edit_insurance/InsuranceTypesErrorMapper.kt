/*
 * Wraps any error from loading insurance types in an InsuranceTypesError state for onErrorReturn.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_insurance

import editinsurance.EditInsuranceViewState

internal object InsuranceTypesErrorMapper : (Throwable) -> EditInsuranceViewState {
    override fun invoke(e: Throwable): EditInsuranceViewState {
        return EditInsuranceViewState.InsuranceTypesError(e)
    }
}
