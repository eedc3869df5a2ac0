/*
 * Wraps a list of phone numbers as autocomplete models tagged CONTRACT, filters them by query and
 * carries them across a Parcel. The models come from buildModelList, and search passes them
 * through o_2.b0, then L with a QueryPredicate, then K0. Matching is left to
 * PhoneNumber.matchesQuery, with no normalization in this file. The parcel order is the count,
 * each number with its class name, the selection limit and the toolbar color name, and the creator
 * reads them back in that order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.contract.model.PhoneNumber
import wi.o_2
import wi.v_2
import zi.p_2

class PhoneNumberSearchData(private val phoneNumbers: List<PhoneNumber>,
                            private val selectionLimit: Int,
                            override val toolbarColor: Toolbar) : VVAutocompleteSearchData<PhoneNumber>(
    title = VVMultiservicesApplication.getContext().getString(R.string.screen_vehicle_identifier_filter_contract),
    models = buildModelList(phoneNumbers) { phoneNumber ->
        VVAutocompleteSearchModel(
            data = phoneNumber,
            name = VVAutocompleteSearchType.CONTRACT
        )
    },
    selectionLimit = selectionLimit,
    toolbarColor = toolbarColor
) {


    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<PhoneNumber>>> {
        return o_2.b0(models)
            .L(QueryPredicate(query))
            .K0()
    }

    override fun describeContents() = 0

    override val limit: Int
        get() = selectionLimit

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(phoneNumbers.size)
        // writeParcelable writes the class name with each item so readParcelable can rebuild it.
        // If the list is empty, only the count of 0 is written.
        phoneNumbers.forEach { out.writeParcelable(it, flags) }
        out.writeInt(selectionLimit)
        out.writeString(toolbarColor.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberSearchData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PhoneNumberSearchData> {

        override fun createFromParcel(source: Parcel): PhoneNumberSearchData {
            val size = source.readInt()
            // Reads exactly size items using this class's class loader to resolve PhoneNumber. A
            // count of 0 yields an empty list and moves straight on to the limit.
            @Suppress("UNCHECKED_CAST")
            val phoneNumberList =
                MutableList(size) { source.readParcelable<PhoneNumber>(PhoneNumberSearchData::class.java.classLoader) }
                    .toList() as List<PhoneNumber>
            // The limit is read before the color name because named arguments run in the order
            // written, which matches writeToParcel.
            return PhoneNumberSearchData(phoneNumbers = phoneNumberList.toList(),
                selectionLimit = source.readInt(),
                toolbarColor = Toolbar.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberSearchData?> {
            return arrayOfNulls(size)
        }
    }

    // An empty query matches all; otherwise the phone number decides whether it matches the query.
    private class QueryPredicate constructor(private val query: String) :
        p_2<VVAutocompleteSearchModel<PhoneNumber>> {

        @Throws(Exception::class)
        override fun test(t: VVAutocompleteSearchModel<PhoneNumber>) = matches(t)

        private fun matches(model: VVAutocompleteSearchModel<PhoneNumber>): Boolean {

            return if (query.isEmpty()) true
            else model.data.matchesQuery(query)

        }
    }

}
