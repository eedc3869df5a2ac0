/*
 * Insurance option made of an id and a description, made parcelable through Parcelize and shown in
 * the autocomplete search.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier.model

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

@Parcelize
data class VehicleInsurance(
        val id: Int? = null,
        val description: String? = null
) : VVAutocompleteSearchListener {

    /**
     * A null description becomes "", so the search list never shows a null entry.
     */
    override fun getSafeDescription(): String = description.orEmpty()
}
