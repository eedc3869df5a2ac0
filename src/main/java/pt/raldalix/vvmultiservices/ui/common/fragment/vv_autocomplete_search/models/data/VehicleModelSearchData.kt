/*
 * Supplies vehicle models to the autocomplete search screen. The superclass gets a title string,
 * the sorted and grouped model list, and a keyboard hint only when withHint is set. search narrows
 * that list for each query and passes the result through o_2 before returning it. Being
 * Parcelable, writeToParcel and VehicleModelCreator must keep one field order, or an instance
 * passed between Android components is rebuilt with the wrong values.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import extensions.unaccent
import sorting.VehicleModelComparator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel
import wi.o_2
import wi.v_2

/**
 * limit and isDismissible are derived from constructor values rather than stored separately: limit
 * reads selectedIndex and isDismissible reads withHint, so a search built with a hint can also be
 * dismissed.
 */
class VehicleModelSearchData(private val vehicleModelList: List<VehicleModel>,
                             private val selectedIndex: Int,
                             override val toolbarColor: VVColor.Toolbar,
                             private val withHint: Boolean = false,
                             val isContainsMatch: Boolean = true,
) : VVAutocompleteSearchData<VehicleModel>(
    title = VVMultiservicesApplication.applicationContext.getString(R.string.model),
    limit = selectedIndex,
    toolbarColor = toolbarColor,
    models = VVAutocompleteSearchData.buildModelList(vehicleModelList, VehicleModelComparator, containsMatch = isContainsMatch, { it.description?.first()?.uppercase() }, VehicleModel()),
    keyboardHint = if (withHint) VVMultiservicesApplication.applicationContext.getString(R.string.what_is_the_model) else null
) {

    // An empty query returns every model in its existing order, untouched. Otherwise a model is
    // kept only when its description, after unaccent, contains the unaccented query ignoring case;
    // a null description never matches. The kept models are then re-sorted with
    // VehicleModelComparator and re-keyed by the uppercased first character of the description.
    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<VehicleModel>>> =
        models.filter { arrayEntity -> query.isEmpty() || arrayEntity.data.description?.unaccent()
            ?.contains(query.unaccent(), true) == true }.let { filteredList ->
                if(query.isEmpty()) filteredList
                else filteredList.buildModelList(VehicleModelComparator, containsMatch = isContainsMatch, { it.data.description?.first()?.uppercase() }, VehicleModel())
            }.let { o_2.b0(it).K0() }

    override val isDismissible: Boolean
        get() = withHint

    override val limit: Int
        get() = selectedIndex

    // region Parcelable

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here is size, each model, selectedIndex, the toolbar colour name, then the two
        // flags as 1 or 0; createFromParcel reads in exactly this order.
        out.run {
            writeInt(vehicleModelList.size)
            vehicleModelList.forEach { vehicleModel ->
                writeParcelable(vehicleModel, flags)
            }
            writeInt(selectedIndex)
            writeString(toolbarColor.name)
            writeInt(if (withHint) 1 else 0)
            writeInt(if (isContainsMatch) 1 else 0)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object {
       @JvmField val CREATOR: Parcelable.Creator<VehicleModelSearchData> = VehicleModelCreator()
    }

    class VehicleModelCreator : Parcelable.Creator<VehicleModelSearchData> {
        override fun createFromParcel(parcel: Parcel): VehicleModelSearchData {
            val dataList = mutableListOf<VehicleModel>()
            val dataListSize = parcel.readInt()
            // The size written first tells the creator how many models to read before the scalar
            // fields begin.
            repeat(dataListSize) {
                dataList.add(parcel.readParcelable(VehicleModelSearchData::class.java.classLoader))
            }

            val limit = parcel.readInt()
            // The enum travels by name, so renaming a VVColor.Toolbar constant makes valueOf throw
            // for data written under the old name.
            val toolbarColor = VVColor.Toolbar.valueOf(parcel.readString()!!)
            // This third value was written from withHint, and it goes back into that constructor
            // parameter.
            val hasTitle = parcel.readInt() != 0
            val isContainsMatch = parcel.readInt() != 0
            return VehicleModelSearchData(dataList, limit, toolbarColor, hasTitle, isContainsMatch)
        }

        override fun newArray(size: Int): Array<VehicleModelSearchData?> = arrayOfNulls(size)
    }
    // endregion
}
