/*
 * Holds vehicle identifiers as autocomplete entries for the plate, brand and model picker,
 * searches them and carries them across a Parcel. The constructor builds the models through
 * buildModelList with VehicleGrouping, titling each entry by its alias trimmed and upper-cased.
 * The raw list, selected index, toolbar color and showAll flag are kept for parcelling. search
 * works only on the built models, and writeToParcel and CREATOR must write and read the same
 * fields in the same order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import formatting.PaymentTextFormatter
import grouping.VehicleGrouping
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * [VehicleIdentifier] search data initialization class
 *
 * Class responsible for initializing the [VVAutocompleteSearchData] list
 * with custom values
 *
 * @constructor creator for PlateBrandModelSearchData
 */
class PlateBrandModelSearchData(
        private val vehicleIdentifierList: List<VehicleIdentifier>,
        private val selectedIndex: Int,
        private val toolbarColor: VVColor.Toolbar,
        private val showAll: Boolean = false,
) : VVAutocompleteSearchData<VehicleIdentifier>(
        title = VVMultiservicesApplication.applicationContext().getString(R.string.plate_brand_model),
        models = buildModelList(
                vehicleIdentifiers = vehicleIdentifierList,
                grouping = VehicleGrouping,
                showAll = showAll,
                getItemTitle = { plateBrandModel -> plateBrandModel.alias?.trim()?.uppercase() },
                emptyVehicleIdentifier = VehicleIdentifier(),
        ),
        selectedIndex = selectedIndex,
        toolbarColor = toolbarColor,
) {
    override fun getToolbarColor(): VVColor.Toolbar = toolbarColor

    // Returns the selected index given at construction as the limit; the same value is parcelled
    // right after the vehicle list.
    override fun getLimit(): Int = selectedIndex

    // Exposes showAll, which is passed to buildModelList both at construction and when search
    // regroups matches.
    fun getIsShowAll(): Boolean = showAll

    override fun search(query: String): Single<List<VVAutocompleteSearchModel<VehicleIdentifier>>> {
        // True only when the value, once normalized, equals the normalized query ignoring case; a
        // null value never matches, and a query that is only part of a value does not match
        // either, because this is an equality test and not a contains test.
        fun matchesQuery(value: String?): Boolean = value?.let { PaymentTextFormatter.normalize(it) }?.equals(other = PaymentTextFormatter.normalize(text = query), ignoreCase = true) ?: false

        // With an empty query every model is emitted unchanged. Otherwise the fold keeps, in
        // order, each model whose alias, plate number, model, serial code or title matches; one
        // matching field is enough. The kept models then go through buildModelList again before
        // being collected into one list.
        return Observable.fromIterable(
                models
                        .fold(
                                initial = mutableListOf<VVAutocompleteSearchModel<VehicleIdentifier>>(),
                                operation = { accumulator, item ->
                                    if (query.isEmpty() || matchesQuery(value = item.data.alias) || matchesQuery(value = item.data.plateNumber) || matchesQuery(value = item.data.model) || matchesQuery(value = item.data.serialCode) || matchesQuery(value = item.title)) {
                                        accumulator.add(element = item)
                                    }

                                    accumulator
                                },
                        )
                        // Matches of a non-empty query are grouped again
                        .let { matches ->
                            if (query.isEmpty()) matches
                            else
                                buildModelList(
                                        vehicleIdentifiers = matches,
                                        grouping = VehicleGrouping,
                                        showAll = showAll,
                                        getItemTitle = { data -> data.data.alias?.trim()?.uppercase() },
                                        emptyVehicleIdentifier = VehicleIdentifier(),
                                )
                        }
        )
                .toList()
    }

    // Writes the vehicle count, each vehicle's own fields with no class header, the selected
    // index, the toolbar enum name and showAll as 1 or 0; createFromParcel reads them back in
    // exactly this order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(vehicleIdentifierList.size)
        vehicleIdentifierList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(selectedIndex)
        out.writeString(toolbarColor.name)
        out.writeInt(if (showAll) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlateBrandModelSearchData> {
        override fun createFromParcel(parcel: Parcel): PlateBrandModelSearchData {
            val readCount = parcel.readInt()
            val readerVehicleIdentifiers = mutableListOf<VehicleIdentifier>().apply {
                for (position in 0 until readCount) {
                    // Vehicles are read straight through their creator, matching writeToParcel,
                    // which wrote them without writeParcelable.
                    add(element = VehicleIdentifier.CREATOR.createFromParcel(parcel))
                }
            }

            // Arguments are read in the write order. For example, a parcel holding 2, two
            // vehicles, 0, a color name and 1 rebuilds two vehicles with index 0 and showAll true.
            // A null color name makes the !! throw, and an unknown one makes valueOf throw.
            return PlateBrandModelSearchData(
                    vehicleIdentifierList = readerVehicleIdentifiers,
                    selectedIndex = parcel.readInt(),
                    toolbarColor = VVColor.Toolbar.valueOf(parcel.readString()!!),
                    showAll = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PlateBrandModelSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
