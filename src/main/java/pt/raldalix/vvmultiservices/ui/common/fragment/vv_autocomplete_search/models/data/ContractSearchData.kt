/*
 * Offers contracts to the autocomplete search, with buildModelList given each contract's toString.
 * Matching is left to Contract.matchesQuery, except that an empty query keeps every model. Like
 * the other search data types here, it parcels the contract list behind a leading count, then the
 * limit and the toolbar color name, and rebuilds the models through the constructor on read.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.contract.model.Contract

import wi.o_2
import wi.v_2
import zi.p_2

class ContractSearchData(
    private val contracts: List<Contract>,
    maxCount: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<Contract>(
    title = VVMultiservicesApplication.getAppContext().getString(R.string.screen_vehicle_identifier_filter_contract),
    models = buildModelList(contracts) { it.toString() },
    limit = maxCount,
    toolbarColor = toolbarColor
) {
    // Set from maxCount and written to the Parcel, so the creator restores it as maxCount.
    override val limit: Int = maxCount

    override fun search(query: String): v_2<List<VVAutocompleteSearchModel<Contract>>> =
        o_2.b0(models).L(ContractSearchFilter(query)).K0()

    private class ContractSearchFilter(private val query: String) : p_2<VVAutocompleteSearchModel<Contract>> {

        override fun test(t: VVAutocompleteSearchModel<Contract>): Boolean {
            // The empty query is handled here, so matchesQuery is only called with a non-empty
            // string.
            return if (query.isEmpty()) {
                true
            } else {
                t.data.matchesQuery(query)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here (count, contracts, limit, color name) must match the reads in
        // createFromParcel. For example, two contracts are written as 2, then both contracts, then
        // the limit.
        dest.writeInt(contracts.count())
        contracts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(limit)
        dest.writeString(toolbarColor.name)
    }

    class ContractSearchDataCreator : Parcelable.Creator<ContractSearchData> {

        override fun createFromParcel(source: Parcel): ContractSearchData {
            val contractListSize = source.readInt()
            val contractList = mutableListOf<Contract>().also {
                repeat(contractListSize) { _ ->
                    it.add(Contract.CREATOR.createFromParcel(source))
                }
            }
            val maxCount = source.readInt()

            // The color is stored by enum name, and a name missing from Toolbar makes valueOf
            // throw.
            val toolbarColor = Toolbar.valueOf(source.readString()!!)

            return ContractSearchData(
                contracts = contractList,
                maxCount = maxCount,
                toolbarColor = toolbarColor)
        }

        override fun newArray(size: Int): Array<ContractSearchData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractSearchData> = ContractSearchDataCreator()
    }
}
