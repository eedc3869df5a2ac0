/*
 * Contract holds one contract's details as an immutable value that can travel through an Android
 * Parcel and be offered as an autocomplete search entry. writeToParcel and createFromParcel must
 * handle the fields in exactly the same order, because a Parcel has no field names, only a
 * sequential stream. Each nullable primitive or enum goes out as a presence int (0 for null, 1 for
 * present) followed by the value only when present. Nested Parcelables and strings carry their own
 * null handling. getName and matchesQuery build the label and the filter used in search.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import extensions.normalizeForSearch
import extensions.toDisplayText

import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.contract.enums.ContractType
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class Contract(
    val contractType: ContractType? = null,
    val alias: String? = null,
    val number: Int? = null,
    val owner: String? = null,
    val fiscalNumber: String? = null,
    val startDate: Long? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val locality: String? = null,
    val country: Country? = null,
    val phoneNumber: String? = null,
    val landLinePhoneNumber: String? = null,
    val contractExtractType: ContractExtractType? = null,
    val contractExtractPeriod: ContractExtractPeriod? = null,
    val isEditable: Boolean? = null,
    val contractPaymentMethodList: List<ContractPaymentMethod>? = null,
    val email: String? = null,
    val currentContract: Boolean? = null,
) : Parcelable, VVAutocompleteSearchListener {

    /**
     * Uses the application context so callers without a Context get the same text as
     * getCustomName.
     */
    override fun getName() = getCustomName(VVMultiservicesApplication.getAppContext())

    fun matchesQuery(query: String): Boolean {
        // Alias and query both pass through the same normalization before a case-insensitive
        // contains, so the query matches any part of the alias.
        if (alias?.normalizeForSearch()?.contains(query.normalizeForSearch(), true) == true) {
            return true
        }

        // The number is compared against the raw query. For example, number 12345 with query "234"
        // matches. An empty query matches any contract that has a number, since every string
        // contains the empty string.
        if (number?.toString()?.contains(query, true) == true) {
            return true
        }

        // Reached when neither check matched, including when alias and number are both null.
        return false
    }

    fun getCustomName(context: Context): String {
        // Falls back to the generated name whenever toDisplayText gives null for the alias.
        return alias.toDisplayText() ?: getDefaultName(context)
    }

    private fun getDefaultName(context: Context): String {
        // For number 42 this is the common_contract string, a space, then "42".
        return "${context.getString(R.string.common_contract)} $number"
    }

    /**
     * The companion must be named CREATOR for the Android Parcelable mechanism to find it. Every
     * read below mirrors one write in writeToParcel, so adding, removing or reordering a field
     * must be done on both sides.
     */
    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract {
            return Contract(
                contractType = parcel.readInt().takeIf { it != 0 }?.let {
                    // The enum travels by its constant name, so valueOf throws
                    // IllegalArgumentException if the name no longer exists in ContractType.
                    ContractType.valueOf(parcel.readString()!!)
                },
                alias = parcel.readString(),
                number = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                owner = parcel.readString(),
                fiscalNumber = parcel.readString(),
                startDate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                address = parcel.readString(),
                postalCode = parcel.readString(),
                locality = parcel.readString(),
                country = parcel.readParcelable(Contract::class.java.classLoader),
                phoneNumber = parcel.readString(),
                landLinePhoneNumber = parcel.readString(),
                contractExtractType = parcel.readParcelable(Contract::class.java.classLoader),
                contractExtractPeriod = parcel.readParcelable(Contract::class.java.classLoader),
                isEditable = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                contractPaymentMethodList = parcel.readInt().takeIf { it != 0 }?.let {
                    // The element count is written before the elements, so the loop knows how many
                    // to read.
                    val listSize = parcel.readInt()
                    // Elements are kept exactly as read from the parcel
                    val list = ArrayList<ContractPaymentMethod?>(listSize)
                    for(i in 0 until listSize) {
                        // Each element is read with this class's loader, matching writeParcelable
                        // on the write side.
                        list += parcel.readParcelable<ContractPaymentMethod>(Contract::class.java.classLoader)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (list as List<ContractPaymentMethod>)
                },
                email = parcel.readString(),
                currentContract = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            )
        }

        /**
         * Required by Parcelable.Creator for typed array creation; all slots start as null.
         */
        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout here is the one createFromParcel expects. Nullable primitives are written as a
     * flag and then the value, for example number 7 becomes [1, 7] and null becomes [0].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(contractType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The name is written rather than the ordinal, so reading depends on the constant
            // names, not their order.
            dest.writeString(contractType.name)
        }
        dest.writeString(alias)
        if(number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(number)
        }
        dest.writeString(owner)
        dest.writeString(fiscalNumber)
        if(startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate)
        }
        dest.writeString(address)
        dest.writeString(postalCode)
        dest.writeString(locality)
        // writeParcelable records null itself, so no presence flag is written for the nested
        // objects.
        dest.writeParcelable(country, flags)
        dest.writeString(phoneNumber)
        dest.writeString(landLinePhoneNumber)
        dest.writeParcelable(contractExtractType, flags)
        dest.writeParcelable(contractExtractPeriod, flags)
        if(isEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes three shapes: null is [0], false is [1, 0], and true is [1,
            // 1].
            dest.writeInt(if(isEditable) 1 else 0)
        }
        if(contractPaymentMethodList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes first because createFromParcel reads it to bound its loop.
            dest.writeInt(contractPaymentMethodList.size)
            contractPaymentMethodList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(email)
        if(currentContract == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(currentContract) 1 else 0)
        }
    }
}
