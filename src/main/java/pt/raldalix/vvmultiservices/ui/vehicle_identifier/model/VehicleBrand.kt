/*
 * Vehicle brand with an optional list of its models, made parcelable through Parcelize and shown
 * in the autocomplete search.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

@Parcelize
data class VehicleBrand(
        val id: Int? = null,
        val description: String? = null,
        val vehicleModelList: List<VehicleModel>? = null
) : VVAutocompleteSearchListener {

    /**
     * A null description yields an empty string, so the search always receives text.
     */
    override fun getSafeDescription(): String = description.orEmpty()
}
