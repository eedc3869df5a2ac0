/*
 * Supplies the autocomplete search screen with insurance companies under a title read from a
 * string resource. The constructor builds the models through buildModelList with the mapper, the
 * filterEnabled flag (true by default here) and a key from the first character of each description
 * in upper case. getVVAutocompleteSearchModelList filters by description and, only for a non-empty
 * query, passes the survivors through rebuildModelList with the same arguments. Parceling writes
 * the list, selectedPosition, the toolbar name and the flag, and the creator reads them in that
 * order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatters.PaymentTextFormatter

import java.util.ArrayList

import mappers.VehicleInsuranceSearchModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleInsurance

import wi.o_2
import wi.v_2

class VehicleInsuranceSearchData(

    private val vehicleInsuranceMonthList: List<VehicleInsurance>,

    private val selectedPosition: Int,

    private val toolbarColor: Toolbar,

    val filterEnabled: Boolean = true

) : VVAutocompleteSearchData<VehicleInsurance>(
    VVMultiservicesApplication.getContext().getString(R.string.insurance_company),
    models = VVAutocompleteSearchData.buildModelList(vehicleInsuranceMonthList, VehicleInsuranceSearchModelMapper, filterEnabled, { it.description?.first()?.uppercase() }, VehicleInsurance()),
    selectedPosition = selectedPosition,
    toolbarColor = toolbarColor
) {

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<VehicleInsurance>>> {

        val filteredModels = mutableListOf<VVAutocompleteSearchModel<VehicleInsurance>>().apply {
            // An empty query keeps all models and bypasses the rebuild, returning them as built in
            // the constructor.
            val isQueryEmpty = query.isEmpty()
            val normalizedQuery = PaymentTextFormatter.normalize(query)
            // A model survives only if its normalized description contains the normalized query,
            // ignoring case. A null description is dropped for any non-empty query.
            models.forEach { model ->
                if (isQueryEmpty ||
                    (model.data.description?.let { PaymentTextFormatter.normalize(it) }?.contains(normalizedQuery, true) == true)
                ) {
                    add(model)
                }
            }
        }

        return o_2.b0(
            if (query.isEmpty()) {
                filteredModels
            } else {
                // The key reads the description through model.data, matching the constructor's key
                // on the raw VehicleInsurance.
                rebuildModelList(filteredModels, VehicleInsuranceSearchModelMapper, filterEnabled, { it.data.description?.first()?.uppercase() }, VehicleInsurance())
            }
        ).K0()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The flag goes last as 1 or 0, and createFromParcel reads any nonzero value as true.
        writeInt(vehicleInsuranceMonthList.size)
        vehicleInsuranceMonthList.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(selectedPosition)
        writeString(toolbarColor.name)
        writeInt(if (filterEnabled) 1 else 0)
    }

    class VehicleInsuranceCreator : Parcelable.Creator<VehicleInsuranceSearchData> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VehicleInsuranceSearchData(
                vehicleInsuranceMonthList = readInt().let { size ->
                    ArrayList<VehicleInsurance>(size).also { vehicleInsurances ->
                        for (i in 0 until size) {
                            vehicleInsurances.apply {
                                // Each element is read by VehicleInsurance.CREATOR, so its format
                                // must match VehicleInsurance.writeToParcel.
                                add(VehicleInsurance.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                selectedPosition = readInt(),
                toolbarColor = Toolbar.valueOf(readString()!!),
                filterEnabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleInsuranceSearchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInsuranceSearchData> = VehicleInsuranceCreator()

    }

    override fun getToolbarColor(): Toolbar = toolbarColor

    override fun getLimit(): Int = selectedPosition

}
