/*
 * ContractPaymentMethod carries one payment method of a contract, with its type text, type id,
 * active reference count and bank references, and it can be sent through a Parcel. Unlike the
 * extract classes, it is a data class, so equality covers all four fields. Its nullable ints use a
 * presence flag before the value.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.os.Parcel
import android.os.Parcelable

data class ContractPaymentMethod(
    val type: String? = null,
    val typeId: Int? = null,
    val activeNumberOfReferences: Int? = null,
    val bankReferenceList: List<String>? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContractPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): ContractPaymentMethod {
            return ContractPaymentMethod(
                type = parcel.readString(),
                typeId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                activeNumberOfReferences = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() },
                bankReferenceList = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<ContractPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null typeId is written as [0], and a value such as 3 as [1, 3], so the reader can tell
        // null apart from any real int.
        if (typeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(typeId)
        }
        if (activeNumberOfReferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activeNumberOfReferences)
        }
        dest.writeStringList(bankReferenceList)
    }
}
