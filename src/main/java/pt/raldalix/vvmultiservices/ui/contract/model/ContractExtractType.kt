/*
 * ContractExtractType describes an extract option with an id, a name, a price and whether
 * documents go by mail, and it can be passed through a Parcel. Each nullable number or Boolean is
 * written as a presence int followed by the value only when present, and createFromParcel reads
 * them back in the same order. Equality and hashing use only the id, and toString gives the name
 * or an empty string.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.os.Parcel
import android.os.Parcelable

class ContractExtractType(
    val id: Int? = null,
    val name: String? = null,
    val price: Double? = null,
    val isDocumentsByMail: Boolean? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ContractExtractType> {
        override fun createFromParcel(parcel: Parcel): ContractExtractType {
            return ContractExtractType(
                id = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                name = parcel.readString(),
                price = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                isDocumentsByMail = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
            )
        }

        override fun newArray(size: Int): Array<ContractExtractType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ContractExtractType) {
            // Only the id decides equality, so instances with the same id but different prices or
            // names are equal. A null id equals another null id.
            this.id == other.id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id ?: 0
    }

    override fun toString(): String {
        return name ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (isDocumentsByMail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes three shapes: null is [0], false is [1, 0], and true is [1,
            // 1].
            dest.writeInt(if (isDocumentsByMail) 1 else 0)
        }
    }
}
