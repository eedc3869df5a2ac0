/*
 * Supplies the autocomplete search screen with insurance months under a title read from a string
 * resource. The models are built from the list and the mapper alone, with no filter flag, key or
 * rebuild step. getVVAutocompleteSearchModelList keeps every model for an empty query; otherwise
 * it keeps those whose normalized description contains the normalized query, ignoring case. The
 * parcel holds the counted list, selectedPosition and the toolbar name, and the creator reads them
 * back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import formatters.PaymentTextFormatter

import java.util.ArrayList

import mappers.VehicleInsuranceMonthSearchModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleInsuranceMonth

import wi.o_2
import wi.v_2

class VehicleInsuranceMonthSearchData(

    private val vehicleInsuranceMonthList: List<VehicleInsuranceMonth>,

    private val selectedPosition: Int,

    private val toolbarColor: Toolbar

) : VVAutocompleteSearchData<VehicleInsuranceMonth>(
    VVMultiservicesApplication.getContext().getString(R.string.insurance_month),
    models = VVAutocompleteSearchData.buildModelList(vehicleInsuranceMonthList, VehicleInsuranceMonthSearchModelMapper),
    selectedPosition = selectedPosition,
    toolbarColor = toolbarColor
) {

    /**
     * A null description never matches a non-empty query, and the query is normalized inside the
     * predicate once for each model. Matching models keep their original order.
     */
    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<VehicleInsuranceMonth>>> =
        o_2.b0(models).L { model ->
            query.isEmpty() || model.data.description?.let { PaymentTextFormatter.normalize(it) }
                ?.contains(PaymentTextFormatter.normalize(query), true) == true
        }.K0()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // No filter flag is written, so the creator reads back only three things: the counted
        // list, selectedPosition and the toolbar name.
        writeInt(vehicleInsuranceMonthList.size)
        vehicleInsuranceMonthList.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(selectedPosition)
        writeString(toolbarColor.name)
    }

    class VehicleInsuranceMonthCreator : Parcelable.Creator<VehicleInsuranceMonthSearchData> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VehicleInsuranceMonthSearchData(
                vehicleInsuranceMonthList = readInt().let { size ->
                    ArrayList<VehicleInsuranceMonth>(size).also { vehicleInsuranceMonthList ->
                        for (i in 0 until size) {
                            vehicleInsuranceMonthList.apply {
                                add(VehicleInsuranceMonth.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                selectedPosition = readInt(),
                toolbarColor = Toolbar.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VehicleInsuranceMonthSearchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInsuranceMonthSearchData> = VehicleInsuranceMonthCreator()

    }

    override fun getToolbarColor(): Toolbar = toolbarColor

    override fun getLimit(): Int = selectedPosition
}
