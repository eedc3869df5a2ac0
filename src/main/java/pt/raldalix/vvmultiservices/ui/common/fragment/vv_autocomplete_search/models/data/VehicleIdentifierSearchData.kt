/*
 * Supplies the autocomplete search screen with vehicle identifiers under a title read from a
 * string resource. The constructor builds the models once through buildModelList with the mapper,
 * the filterEnabled flag and a key made from the first character of each alias in upper case.
 * getVVAutocompleteSearchModelList narrows those models for a query and, only when the query is
 * not empty, passes the survivors through rebuildModelList with the same arguments. writeToParcel
 * and the nested creator must keep the same field order, because a Parcel stores no field names.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatters.PaymentTextFormatter

import java.util.ArrayList

import mappers.VehicleIdentifierSearchModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import wi.o_2
import wi.v_2

class VehicleIdentifierSearchData(

    private val vehicleIdentifierList: List<VehicleIdentifier>,

    private val selectedPosition: Int,

    private val toolbarColor: Toolbar,

    val filterEnabled: Boolean = false

) : VVAutocompleteSearchData<VehicleIdentifier>(
    VVMultiservicesApplication.getContext().getString(R.string.screen_vehicle_identifier_filter_plate_identifier),
    models = VVAutocompleteSearchData.buildModelList(vehicleIdentifierList, VehicleIdentifierSearchModelMapper, filterEnabled, { it.alias?.first()?.uppercase() }, VehicleIdentifier()),
    selectedPosition = selectedPosition,
    toolbarColor = toolbarColor
) {

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<VehicleIdentifier>>> {

        // Matches the query against the alias or the serial code
        val filteredModels = mutableListOf<VVAutocompleteSearchModel<VehicleIdentifier>>().apply {
            // An empty query keeps every model and skips the rebuild below, so the models come
            // back as buildModelList produced them.
            val isQueryEmpty = query.isEmpty()
            val normalizedQuery = PaymentTextFormatter.normalize(query)
            // A model is kept when the normalized query occurs, ignoring case, in the normalized
            // alias or serial code. A null alias or serial code never matches, so a model with
            // both null is dropped for any non-empty query.
            models.forEach { model ->
                if (isQueryEmpty ||
                    (model.data.alias?.let { PaymentTextFormatter.normalize(it) }?.contains(normalizedQuery, true) == true) ||
                    (model.data.serialCode?.let { PaymentTextFormatter.normalize(it) }?.contains(normalizedQuery, true) == true)
                ) {
                    add(model)
                }
            }
        }

        return o_2.b0(
            if (query.isEmpty()) {
                filteredModels
            } else {
                // The key here reads the alias through model.data, the same key the constructor
                // takes from the raw VehicleIdentifier.
                rebuildModelList(filteredModels, VehicleIdentifierSearchModelMapper, filterEnabled, { it.data.alias?.first()?.uppercase() }, VehicleIdentifier())
            }
        ).K0()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The order is count, each identifier, selectedPosition, toolbar name, then the flag as 1
        // or 0. createFromParcel reads the fields back in exactly this order.
        writeInt(vehicleIdentifierList.size)
        vehicleIdentifierList.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(selectedPosition)
        writeString(toolbarColor.name)
        writeInt(if (filterEnabled) 1 else 0)
    }

    class VehicleIdentifierCreator : Parcelable.Creator<VehicleIdentifierSearchData> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VehicleIdentifierSearchData(
                vehicleIdentifierList = readInt().let { size ->
                    ArrayList<VehicleIdentifier>(size).also { vehicleIdentifierList ->
                        for (i in 0 until size) {
                            vehicleIdentifierList.apply {
                                // Each element is read by VehicleIdentifier.CREATOR, so it must
                                // match what VehicleIdentifier.writeToParcel wrote.
                                add(VehicleIdentifier.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                selectedPosition = readInt(),
                toolbarColor = Toolbar.valueOf(readString()!!),
                filterEnabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleIdentifierSearchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleIdentifierSearchData> = VehicleIdentifierCreator()

    }

    override fun getToolbarColor(): Toolbar = toolbarColor

    override fun getLimit(): Int = selectedPosition
}
