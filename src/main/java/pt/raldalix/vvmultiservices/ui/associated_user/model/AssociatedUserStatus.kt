/*
 * Holds an optional numeric status code and an optional label, and lets the pair travel through an
 * Android Parcel. The write method and the nested creator must keep the same field order, and
 * printing the object yields only its label.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Associated user status model class
 *
 * @property [code] status code
 * @property [label] status label
 */
data class AssociatedUserStatus(
    val code: Int? = null,
    val label: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return label ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker goes before the code so that a null code survives the round trip, since
        // a plain int has no null.
        if (this.code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.code)
        }
        dest.writeString(this.label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedUserStatus> = AssociatedUserStatusCreator()
    }


    class AssociatedUserStatusCreator : Parcelable.Creator<AssociatedUserStatus> {
        /**
         * Reads back in write order: the marker, then the code only when the marker is nonzero,
         * then the label.
         */
        override fun createFromParcel(source: Parcel): AssociatedUserStatus {
            var code: Int? = null
            if (source.readInt() != 0)
                code = source.readInt()

            val label = source.readString()

            return AssociatedUserStatus(code, label)
        }

        override fun newArray(size: Int): Array<AssociatedUserStatus?> {
            return arrayOfNulls(size)
        }

    }
}
