/*
 * Wraps a list of payment methods as autocomplete models tagged PAYMENT_TYPE_IBAN, filters them by
 * IBAN text and carries them across a Parcel. The constructor passes each payment method to
 * buildModelList. The search method runs those models through o_2.b0, then L with a
 * QueryPredicate, then K0. writeToParcel and ParcelCreator.createFromParcel must keep one field
 * order: the item count, the items, the selection limit, then the toolbar color name.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import bn.normalizeForSearch
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import wi.o_2
import wi.v_2
import zi.p_2

class PaymentMethodSearchDataIban(private val paymentMethods: List<PaymentMethod>,
                                  private val selectionLimit: Int,
                                  override val toolbarColor: Toolbar) :
    VVAutocompleteSearchData<PaymentMethod>(
        title = VVMultiservicesApplication.getContext().getString(R.string.payment_method),
        models = buildModelList(paymentMethods) { data ->
            VVAutocompleteSearchModel(data = data, name = VVAutocompleteSearchType.PAYMENT_TYPE_IBAN)
        },
        selectionLimit = selectionLimit,
        toolbarColor = toolbarColor
    ) {


    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<PaymentMethod>>> {
        return o_2.b0(models)
            .L(QueryPredicate(query))
            .K0()
    }

    override fun describeContents() = 0

    override val limit: Int
        get() = selectionLimit

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(paymentMethods.size)
        // Each item is written through its own writeToParcel with no class name before it, so the
        // reader must use PaymentMethod.CREATOR and not readParcelable.
        paymentMethods.forEach { pm -> pm.writeToParcel(out, flags) }
        out.writeInt(selectionLimit)
        out.writeString(toolbarColor.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodSearchDataIban> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentMethodSearchDataIban> {

        override fun createFromParcel(source: Parcel): PaymentMethodSearchDataIban {
            val size = source.readInt()
            val pmList = MutableList(size) { PaymentMethod.CREATOR.createFromParcel(source) }.toList()
            // Kotlin evaluates named arguments in the order written, so selectionLimit is read
            // before toolbarColor, as they were written; swapping these two arguments would read
            // the fields in the wrong order.
            return PaymentMethodSearchDataIban(paymentMethods = pmList.toList(),
                selectionLimit = source.readInt(),
                toolbarColor = Toolbar.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodSearchDataIban?> {
            return arrayOfNulls(size)
        }
    }

    // Matches models whose normalized IBAN contains the normalized query, ignoring case; an empty query matches all.
    private class QueryPredicate constructor(private val query: String) :
        p_2<VVAutocompleteSearchModel<PaymentMethod>> {

        @Throws(Exception::class)
        override fun test(t: VVAutocompleteSearchModel<PaymentMethod>) = matches(t)

        private fun matches(model: VVAutocompleteSearchModel<PaymentMethod>) : Boolean {

            // The empty check runs before the IBAN check, so an empty query also keeps models
            // whose IBAN is null.
            if (query.isEmpty()) return true

            val paymentMethodIdentifierFormatted = model.data.iban?.normalizeForSearch()
                ?: return false

            val queryFormatted = query.normalizeForSearch()

            // ignoreCase is true, so a normalized IBAN "PTAB12" contains a normalized query
            // "ab12".
            return paymentMethodIdentifierFormatted.contains(queryFormatted, true)
        }
    }
}
