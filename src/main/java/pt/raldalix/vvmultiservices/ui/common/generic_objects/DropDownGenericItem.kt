/*
 * Wraps an optional code and a required display name as a parcelable drop-down entry. toString
 * returns only the name, so anything that renders items through toString shows that name. Equality
 * and hashing compare both fields.
 */
package pt.raldalix.vvmultiservices.ui.common.generic_objects

import android.os.Parcel
import android.os.Parcelable

class DropDownGenericItem(
    val code: String? = null,
    private val name: String
) : Parcelable {
    /**
     * Two items with the same name but different codes are unequal, and a null code matches only
     * another null code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropDownGenericItem) return false

        if (this.code != other.code) return false
        if (this.name != other.name) return false

        return true
    }


    override fun hashCode(): Int {
        // A null code contributes 0 before the name is folded in with the usual 31 multiplier.
        var result = code?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order must match createFromParcel, which reads code and then name. Since name
        // is never null here, the !! on read holds for parcels written by this method.
        out.writeString(this.code)
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropDownGenericItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DropDownGenericItem> {
        override fun createFromParcel(parcel: Parcel): DropDownGenericItem {
            return DropDownGenericItem(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DropDownGenericItem?> {
            return arrayOfNulls(size)
        }
    }
}
