/*
 * A balance that holds only the user's tier and goes through a Parcel as a single string.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.model

import android.os.Parcel
import android.os.Parcelable

data class UserBalance(
    val userTier: String
) : Balance {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBalance> {
            // The !! throws if the parcel holds null here, which writeToParcel never produces for
            // the non-null tier.
            override fun createFromParcel(parcel: Parcel) = UserBalance(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UserBalance>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userTier)
    }
}
