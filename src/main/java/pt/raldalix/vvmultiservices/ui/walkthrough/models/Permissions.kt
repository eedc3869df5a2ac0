/*
 * Holds whether location and notification permissions were granted, and makes it Parcelable by
 * hand so it can travel as an Intent extra.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.models

import android.os.Parcel
import android.os.Parcelable

data class Permissions(
    val locationOk: Boolean,
    val notificationsOk: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes locationOk then notificationsOk as 1 or 0, and createFromParcel reads them back in
     * that same order, so the two must stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (locationOk) 1 else 0)
        parcel.writeInt(if (notificationsOk) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Permissions> {
        /**
         * Any non-zero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = Permissions(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<Permissions?> = arrayOfNulls(size)
    }
}
