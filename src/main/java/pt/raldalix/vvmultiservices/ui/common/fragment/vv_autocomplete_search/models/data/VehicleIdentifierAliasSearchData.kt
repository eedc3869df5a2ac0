/*
 * Wraps a list of VehicleIdentifier values as VVAutocompleteSearchData titled with the vehicle
 * name string resource. The constructor builds the models once, with a sort key taken from each
 * uppercased displayName, and sorts only when isSortEnabled is true. A query filters the stored
 * models by displayName and rebuilds the matches with the same key and flag. The toolbar color and
 * selectedIndex, which serves as the limit, are exposed through overrides, and the four
 * constructor inputs round-trip through a Parcel.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatter.PaymentTextFormatter

import modeltype.VehicleIdentifierModelType

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import wi.o_2
import wi.v_2

/**
 * @see VVAutocompleteSearchData
 */
class VehicleIdentifierAliasSearchData(
    private val vehicleIdentifierList: List<VehicleIdentifier>,
    private val selectedIndex: Int,
    private val toolbarColor: VVColor.Toolbar,
    private val isSortEnabled: Boolean = true
) :
    VVAutocompleteSearchData<VehicleIdentifier>(
        VVMultiservicesApplication.getAppContext()
            .getString(R.string.vehicle_name),
        models = buildModelList(
            vehicleIdentifierList,
            VehicleIdentifierModelType,
            sortSelector = { item ->
                item.displayName?.let { it.S0().toString().uppercase() }
            },
            defaultItem = VehicleIdentifier(),
            applySorting = isSortEnabled
        ),
        selectedIndex = selectedIndex,
        toolbarColor = toolbarColor
    ) {

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<VehicleIdentifier>>> {
        val filteredList: MutableList<VVAutocompleteSearchModel<VehicleIdentifier>> = mutableListOf()

        models.forEach {
            // An empty query accepts every model, and that list is returned in stored order
            // without being rebuilt.
            val shouldAdd = if (query.isEmpty()) {
                true
            } else {
                // The displayName and the query are both normalized before the K comparison. A
                // null displayName falls to false, so unnamed identifiers never match a non-empty
                // query.
                it.data.displayName?.let { fuelType ->
                    PaymentTextFormatter.normalize(fuelType)?.K(PaymentTextFormatter.normalize(query), true) == true
                } ?: kotlin.run { false }
            }

            if (shouldAdd) {
                filteredList.add(it)
            }
        }

        return o_2.b0(
            if (query.isNotEmpty()) {
                // The matches are rebuilt with the same sort key, default item and applySorting
                // flag as the initial list. Here the key is read from each model's data.
                buildSearchModelList(
                    filteredList,
                    VehicleIdentifierModelType,
                    sortSelector = { item ->
                        item.data.displayName?.let { it.S0().toString().uppercase() }
                    },
                    defaultItem = VehicleIdentifier(),
                    applySorting = isSortEnabled
                )
            } else {
                filteredList
            }
        ).K0()
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return toolbarColor
    }

    // This is the same selectedIndex the constructor hands to the superclass.
    override fun getLimit(): Int {
        return selectedIndex
    }

    fun isSortEnabled(): Boolean {
        return isSortEnabled
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must read these fields in exactly this order: the count, each
        // identifier, the index, the color's enum name, then the sort flag as 1 or 0.
        dest.writeInt(vehicleIdentifierList.size)
        vehicleIdentifierList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(selectedIndex)
        dest.writeString(toolbarColor.name)
        dest.writeInt(if (isSortEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VehicleIdentifierAliasSearchData> {
        override fun createFromParcel(parcel: Parcel): VehicleIdentifierAliasSearchData {
            val size = parcel.readInt()
            val list = mutableListOf<VehicleIdentifier>()
            for (i in 0 until size) {
                list.add(
                    VehicleIdentifier.CREATOR.createFromParcel(parcel)
                )

            }
            // The string came from an enum name, so valueOf maps it back to the same Toolbar
            // constant.
            return VehicleIdentifierAliasSearchData(
                list,
                parcel.readInt(),
                VVColor.Toolbar.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleIdentifierAliasSearchData?> {
            return arrayOfNulls(size)
        }
    }

}
