/*
 * Runs an autocomplete search over PaymentMethod values, titled with the payment_method string
 * resource. The constructor maps the list into models once with PaymentMethodModelMapper. Queries
 * go through o_2.b0, L and K0 with a predicate that prefix-matches the formatted reference of each
 * method. Parcelling writes the raw list, the index and the toolbar colour, and createFromParcel
 * rebuilds the object, and with it the models, from them.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import mappers.PaymentMethodModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod

import utils.PaymentTextFormatter

import wi.o_2
import wi.v_2

class PaymentMethodSearchData(
    private val paymentMethodList: List<PaymentMethod>,
    private val selectionIndex: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<PaymentMethod>(
        title = VVMultiservicesApplication.appContext.getString(R.string.payment_method),
        models = buildModelList(
            data = paymentMethodList,
            transform = PaymentMethodModelMapper
        ),
        limit = selectionIndex,
        toolbarColor = toolbarColor
    ) {

    override val limit: Int
        get() = selectionIndex

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<PaymentMethod>>> =
        o_2
            .b0(models)
            .L {
                // With an empty query every payment method passes, including those whose reference
                // is null.
                if (query.isEmpty()) {
                    return@L true
                }

                // Otherwise a null reference gives false, and a non-null one is formatted and must
                // start with the formatted query, ignoring case.
                return@L it.data.reference
                    ?.let { reference -> PaymentTextFormatter.format(reference) }
                    ?.startsWith(PaymentTextFormatter.format(query), true)
                    ?: false
            }
            .K0()

    override fun describeContents(): Int = 0

    /**
     * The item count goes first, so createFromParcel knows how many PaymentMethod records to read
     * before the index and the toolbar name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentMethodList.size)
        paymentMethodList.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(selectionIndex)
        dest.writeString(toolbarColor.name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodSearchData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodSearchData {
            val mutableCollectionSize: Int = parcel.readInt()
            val collectionType = arrayListOf<PaymentMethod>()
            (0 until mutableCollectionSize).forEach {
                val item = PaymentMethod.createFromParcel(parcel)
                collectionType.add(item)
            }

            // The arguments are read in the order they were written, and Toolbar.valueOf fails on
            // a name that matches no enum constant.
            return PaymentMethodSearchData(
                paymentMethodList = collectionType.toList(),
                selectionIndex = parcel.readInt(),
                toolbarColor = Toolbar.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodSearchData?> = arrayOfNulls(size)
    }
}
