/*
 * Wraps a list of payment references as autocomplete models tagged PAYMENT_REFERENCE, filters them
 * by reference number and carries them across a Parcel. The models come from buildModelList, and
 * search passes them through o_2.b0, then L with a QueryPredicate, then K0. The parcel holds the
 * count, each reference with its class name, the selection limit and the toolbar color name, and
 * createFromParcel reads them back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import bn.normalizeForSearch
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import wi.o_2
import wi.v_2
import zi.p_2

class PaymentReferenceSearchData(private val paymentReferences: List<PaymentReference>,
                                 private val selectionLimit: Int,
                                 override val toolbarColor: Toolbar) : VVAutocompleteSearchData<PaymentReference>(
    title = VVMultiservicesApplication.getContext().getString(R.string.screen_vehicle_identifier_filter_payment_reference),
    models = buildModelList(paymentReferences) { paymentReference ->
        VVAutocompleteSearchModel(
            data = paymentReference,
            name = VVAutocompleteSearchType.PAYMENT_REFERENCE
        )
    },
    selectionLimit = selectionLimit,
    toolbarColor = toolbarColor) {

    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<PaymentReference>>> {
        return o_2.b0(models)
            .L(QueryPredicate(query))
            .K0()
    }

    override fun describeContents() = 0

    override val limit: Int
        get() = selectionLimit

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paymentReferences.size)
        // writeParcelable puts the class name before each item, which is what lets readParcelable
        // rebuild it on the other side.
        paymentReferences.forEach { out.writeParcelable(it, flags) }
        out.writeInt(selectionLimit)
        // Stored by enum name; on reading, Toolbar.valueOf throws if the name is not a Toolbar
        // constant, and the !! throws if the string is null.
        out.writeString(toolbarColor.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReferenceSearchData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentReferenceSearchData> {

        override fun createFromParcel(source: Parcel): PaymentReferenceSearchData {
            val size = source.readInt()
            // readParcelable is given this class's class loader so it can resolve the
            // PaymentReference class named in the parcel. A count of 2 makes exactly two reads and
            // leaves the parcel at the selection limit.
            @Suppress("UNCHECKED_CAST")
            val pmList =
                MutableList(size) { source.readParcelable<PaymentReference>(PaymentReferenceSearchData::class.java.classLoader) }
                    .toList() as List<PaymentReference>
            // Named arguments are evaluated in the order written, so the limit is read before the
            // color name, as writeToParcel wrote them.
            return PaymentReferenceSearchData(paymentReferences = pmList.toList(),
                selectionLimit = source.readInt(),
                toolbarColor = Toolbar.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentReferenceSearchData?> {
            return arrayOfNulls(size)
        }
    }

    // Matches models whose normalized reference number contains the normalized query, ignoring case; an empty query matches all.
    private class QueryPredicate constructor(private val query: String) :
        p_2<VVAutocompleteSearchModel<PaymentReference>> {

        @Throws(Exception::class)
        override fun test(t: VVAutocompleteSearchModel<PaymentReference>) = matches(t)

        private fun matches(model: VVAutocompleteSearchModel<PaymentReference>): Boolean {

            // Checked before the number, so an empty query also keeps references whose number is
            // null.
            if (query.isEmpty()) return true

            val paymentReferenceFormatted = model.data.number?.normalizeForSearch()
                ?: return false

            val queryFormatted = query.normalizeForSearch()

            // The comparison ignores case, so a normalized number "RF12AB" contains a normalized
            // query "ab".
            return paymentReferenceFormatted.contains(queryFormatted, true)

        }
    }

}
