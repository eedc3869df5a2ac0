/*
 * Fuel option with a display order, made parcelable through Parcelize and shown in the
 * autocomplete search.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

@Parcelize
data class VehicleFuel(
        val id: Int? = null,
        val label: String? = null,
        val order: Int? = null
) : VVAutocompleteSearchListener {

    /**
     * The search text comes from label, not a description field; a null label gives "".
     */
    override fun getSafeDescription(): String = label.orEmpty()
}
