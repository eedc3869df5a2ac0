/*
 * Holds an optional phone number with its optional list of contracts, matches it against search
 * text and carries it through a Parcel. writeToParcel and the private constructor must agree on
 * order: the number first, then a presence flag, then the count and each Contract.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.os.Parcel
import android.os.Parcelable

import formatters.normalize

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class PhoneNumber(
    val number: String? = null,
    val contractList: List<Contract>? = null,
) : Parcelable, VVAutocompleteSearchListener {

        /**
         * Both the number and the query pass through normalize before a case-insensitive substring
         * check. A null number makes the chain null, and null == true gives false.
         */
        fun matchesQuery(query: String): Boolean {
                return number?.normalize()
                        ?.contains(query.normalize(), ignoreCase = true) == true
        }

        fun getNumberOrEmpty(): String = number ?: ""

        override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        // A leading 0/1 flag marks whether the list is present.
        val contracts = contractList
        if (contracts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contracts.size)
            for (contract in contracts) {
                contract.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = PhoneNumberCreator()

        class PhoneNumberCreator : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                return PhoneNumber(parcel)
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors writeToParcel step by step. Each entry is read through Contract.CREATOR, so it must
     * consume exactly what Contract.writeToParcel wrote, or every later read in the parcel shifts.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Contract>(size).apply {
                repeat(size) {
                    add(Contract.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )
}
