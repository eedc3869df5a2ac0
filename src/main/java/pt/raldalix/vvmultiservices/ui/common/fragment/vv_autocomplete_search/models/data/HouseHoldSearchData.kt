/*
 * Runs an autocomplete search over HouseHold entries, titled with the family_members string
 * resource. The constructor maps the list into models once with HouseHoldModelMapper. Queries go
 * through o_2.b0, L and K0 with a predicate that prefix-matches the formatted label of each entry.
 * Only the raw list, the index and the toolbar colour travel through a Parcel, so the constructor
 * rebuilds the models after unparcelling.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable

import mappers.HouseHoldModelMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.ui.account.user.models.HouseHold
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

import utils.PaymentTextFormatter

import wi.o_2
import wi.v_2

class HouseHoldSearchData(
    private val houseHoldList: List<HouseHold>,
    private val selectionIndex: Int,
    override val toolbarColor: Toolbar
) : VVAutocompleteSearchData<HouseHold>(
        title = VVMultiservicesApplication.appContext.getString(R.string.family_members),
        models = buildModelList(
            data = houseHoldList,
            transform = HouseHoldModelMapper
        ),
        limit = selectionIndex,
        toolbarColor = toolbarColor
    ) {

    /**
     * This is the same value as the limit given to the superclass constructor.
     */
    override val limit: Int
        get() = selectionIndex

    override fun getVVAutocompleteSearchModelList(query: String): v_2<List<VVAutocompleteSearchModel<HouseHold>>> =
        o_2
            .b0(models)
            .L {
                if (query.isEmpty()) {
                    return@L true
                }

                // A household with a null label returns false unless the query is empty; the label
                // and the query are both formatted before the case-insensitive startsWith, so "an"
                // matches "Ana" when formatting leaves them as they are.
                return@L it.data.label
                    ?.let { label -> PaymentTextFormatter.format(label) }
                    ?.startsWith(PaymentTextFormatter.format(query), true)
                    ?: false
            }
            .K0()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(houseHoldList.size)
        houseHoldList.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(selectionIndex)
        dest.writeString(toolbarColor.name)
    }

    companion object CREATOR : Parcelable.Creator<HouseHoldSearchData> {
        /**
         * Reads in writeToParcel's order: the size, then that many HouseHold records, then the
         * index and the toolbar name; !! and valueOf throw if the name is null or unknown.
         */
        override fun createFromParcel(parcel: Parcel): HouseHoldSearchData {
            val mutableCollectionSize: Int = parcel.readInt()
            val collectionType = arrayListOf<HouseHold>()
            (0 until mutableCollectionSize).forEach {
                val item = HouseHold.createFromParcel(parcel)
                collectionType.add(item)
            }

            return HouseHoldSearchData(
                houseHoldList = collectionType.toList(),
                selectionIndex = parcel.readInt(),
                toolbarColor = Toolbar.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HouseHoldSearchData?> = arrayOfNulls(size)
    }
}
