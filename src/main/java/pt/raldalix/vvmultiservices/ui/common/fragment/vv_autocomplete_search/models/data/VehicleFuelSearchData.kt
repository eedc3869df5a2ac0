/*
 * Wraps a list of VehicleFuel values as VVAutocompleteSearchData titled with the fuel string
 * resource. The constructor builds the model list once, grouped by an uppercased key taken from
 * each label, with sorting set by isSortEnabled. A search filters that stored list by label, and
 * the result is wrapped with o_2.b0 and K0. The fuel list, selected index, toolbar color and sort
 * flag round-trip through a Parcel in one fixed order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatter.PaymentTextFormatter

import modeltype.VehicleFuelModelType

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleFuel

import wi.o_2
import wi.v_2

/**
 * @see VVAutocompleteSearchData
 */
class VehicleFuelSearchData(
    private val vehicleFuelList: List<VehicleFuel>,
    private val selectedIndex: Int,
    override val toolbarColor: VVColor.Toolbar,
    private val isSortEnabled: Boolean = true
) :
    VVAutocompleteSearchData<VehicleFuel>(
        VVMultiservicesApplication.getAppContext().getString(R.string.fuel),
        vvAutocompleteSearchModelList = buildModelList(
            vehicleFuelList,
            VehicleFuelModelType,
            isSortEnabled,
            groupKeySelector = { item ->
                item.label?.let { it.S0().toString().uppercase() }
            },
            groupedLabelValue = VehicleFuel()
        ),
        limit = selectedIndex,
        toolbarColor = toolbarColor
    ) {

    // An empty query returns every model in its stored order. Any other query keeps only the
    // matches, and rebuildModelList then rebuilds that filtered list using the same sort
    // setting.
    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<VehicleFuel>>> {
        val filteredList: MutableList<VVAutocompleteSearchModel<VehicleFuel>> = mutableListOf()

        vvAutocompleteSearchModelList.forEach {
            val shouldAdd = if (query.isEmpty()) {
                true
            } else {
                // A null label makes this expression null rather than false, so shouldAdd is a
                // nullable Boolean. Both the label and the query are normalized before the K
                // comparison.
                it.data.label?.let { label ->
                    PaymentTextFormatter.normalize(label)?.K(PaymentTextFormatter.normalize(query), true) == true
                }
            }

            // Comparing to true drops null as well as false, so a fuel without a label never
            // matches a non-empty query.
            if (shouldAdd == true) {
                filteredList.add(it)
            }
        }

        return o_2.b0(
            if (query.isNotEmpty()) {
                // The group key here reads data.label from each model, because the filtered models
                // are passed in rather than raw VehicleFuel values.
                rebuildModelList(
                    filteredList,
                    VehicleFuelModelType,
                    isSortEnabled,
                    groupKeySelector = { item ->
                        item.data.label?.let { it.S0().toString().uppercase() }
                    },
                    groupedLabelValue = VehicleFuel()
                )
            } else {
                filteredList
            }
        ).K0()
    }

    override val limit: Int
        get() = selectedIndex

    fun isSortEnabled(): Boolean {
        return isSortEnabled
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many records to read. For example,
        // two fuels write 2, then two VehicleFuel records, then the index, the color name, and 1
        // or 0.
        dest.writeInt(vehicleFuelList.size)
        vehicleFuelList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(selectedIndex)
        dest.writeString(toolbarColor.name)
        dest.writeInt(if (isSortEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VehicleFuelSearchData> {
        override fun createFromParcel(parcel: Parcel): VehicleFuelSearchData {
            val size = parcel.readInt()
            val list = mutableListOf<VehicleFuel>()
            for (i in 0 until size) {
                list.add(
                    VehicleFuel.CREATOR.createFromParcel(parcel)
                )
            }
            // Kotlin evaluates arguments left to right, so the reads follow the write order. Any
            // nonzero final int turns sorting on.
            return VehicleFuelSearchData(
                list,
                parcel.readInt(),
                VVColor.Toolbar.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleFuelSearchData?> {
            return arrayOfNulls(size)
        }
    }

}
