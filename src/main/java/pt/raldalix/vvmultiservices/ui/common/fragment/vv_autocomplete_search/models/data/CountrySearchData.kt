/*
 * Runs an autocomplete search over countries, titled with the country string resource. The
 * constructor builds the models once from the country list with CountryModelMapper, a first-letter
 * key, a default Country() placeholder and the sorted flag. Queries are prefix-matched on
 * formatted country names, and the matches for a non-empty query are rebuilt with the same
 * settings. Parcelling keeps only the raw list, the index, the toolbar colour and the sorted flag,
 * so unparcelling rebuilds the models through the constructor.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import mappers.CountryModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

import utils.PaymentTextFormatter

import wi.o_2
import wi.v_2

/**
 * Each country name must format to a non-empty string, since first() throws on an empty one; a
 * formatted name "espanha" gives the key "E".
 */
class CountrySearchData(
    private val countryList: List<Country>,
    private val selectionIndex: Int,
    override val toolbarColor: Toolbar,
    val sorted: Boolean = true
) : VVAutocompleteSearchData<Country>(
        VVMultiservicesApplication.appContext.getString(R.string.country),
        models =
            buildModelList(
                data = countryList,
                transform = CountryModelMapper,
                sorted = sorted,
                key = {
                    PaymentTextFormatter.format(it.countryName).first().uppercase()
                },
                placeholder = Country()
            ),
        limit = selectionIndex,
        toolbarColor = toolbarColor
    ) {

    // Returns selectionIndex, the same value that is passed to the superclass as limit.
    override val limit: Int
        get() = selectionIndex

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<Country>>> {

        val filtered = models.filter {
            if (query.isEmpty()) {
                return@filter true
            }

            // Runs only for a non-empty query: both sides are formatted, then compared as a
            // case-insensitive prefix, so "por" matches "Portugal" if formatting leaves them
            // unchanged.
            return@filter PaymentTextFormatter.format(it.data.countryName)
                .startsWith(PaymentTextFormatter.format(query), true)
        }

        // With a query, the matching models are grouped again by their first letter
        return o_2
            .b0(
                if (query.isEmpty()) {
                    filtered
                } else {
                    buildModelList(
                        data = filtered,
                        transform = CountryModelMapper,
                        sorted = sorted,
                        key = { x ->
                            PaymentTextFormatter.format(x.data.countryName).first().uppercase()
                        },
                        placeholder = Country()
                    )
                }
            )
            .K0()
    }

    override fun describeContents(): Int = 0

    // The write order is size, countries, index, toolbar enum name, then sorted as 1 or 0;
    // createFromParcel must read in exactly this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countryList.size)
        countryList.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(selectionIndex)
        dest.writeString(toolbarColor.name)
        dest.writeInt(if (sorted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CountrySearchData> {
        override fun createFromParcel(parcel: Parcel): CountrySearchData {
            val mutableCollectionSize: Int = parcel.readInt()
            val collectionType = arrayListOf<Country>()
            (0 until mutableCollectionSize).forEach {
                val item = Country.createFromParcel(parcel)
                collectionType.add(item)
            }

            // Named arguments are evaluated left to right, which matches the write order; valueOf
            // throws on an unknown toolbar name.
            return CountrySearchData(
                countryList = collectionType.toList(),
                selectionIndex = parcel.readInt(),
                toolbarColor = Toolbar.valueOf(parcel.readString()!!),
                sorted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountrySearchData?> = arrayOfNulls(size)
    }
}
