/*
 * Passes an InsuranceTypesResponse into an InsuranceTypesLoaded state. Its concrete return type is
 * why the presenter widens the stream with ofType.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_insurance

import editinsurance.EditInsuranceViewState
import insurancetypes.InsuranceTypesResponse

internal object InsuranceTypesLoadedMapper : (InsuranceTypesResponse) -> EditInsuranceViewState.InsuranceTypesLoaded {
    override fun invoke(types: InsuranceTypesResponse): EditInsuranceViewState.InsuranceTypesLoaded {
        return EditInsuranceViewState.InsuranceTypesLoaded(types)
    }
}
