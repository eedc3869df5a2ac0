/*
 * ContractExtractPeriod is an id-and-description value that can be sent through a Parcel with a
 * presence flag before the nullable id. Its identity is the id alone: equals and hashCode ignore
 * the description. toString returns the description, or an empty string when there is none.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.os.Parcel
import android.os.Parcelable

class ContractExtractPeriod(
    val id: Int? = null,
    val description: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ContractExtractPeriod> {
        override fun createFromParcel(parcel: Parcel): ContractExtractPeriod {
            return ContractExtractPeriod(
                id = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                description = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ContractExtractPeriod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ContractExtractPeriod) {
            // Two periods with the same id are equal even when their descriptions differ; two null
            // ids also compare equal, and both hash to 0. Non-period objects fall back to identity
            // equality.
            this.id == other.id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id ?: 0
    }

    override fun toString(): String {
        return description ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(description)
    }
}
