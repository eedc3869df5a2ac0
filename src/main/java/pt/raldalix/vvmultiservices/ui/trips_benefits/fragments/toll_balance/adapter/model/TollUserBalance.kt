/*
 * An immutable toll balance snapshot that can be passed through a Parcel. Its six fields are
 * written in a fixed order and read back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class TollUserBalance(
    val tollBalance: Double,
    val expiringTollBalance: Double,
    val hasTollBalanceExpiring: Boolean,
    val nextTollBalanceExpiringDate: Date?,
    val tollBalanceWon: Double,
    val tollBalanceFaqUrl: String
) : Balance {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TollUserBalance> {
            // Reads must follow writeToParcel's order exactly: double, double, int flag,
            // serialized date, double, string. If one position is out of step, every later field
            // is read from the wrong slot.
            override fun createFromParcel(parcel: Parcel) = TollUserBalance(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readDouble(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TollUserBalance>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(tollBalance)
        out.writeDouble(expiringTollBalance)
        out.writeInt(if (hasTollBalanceExpiring) 1 else 0)
        out.writeSerializable(nextTollBalanceExpiringDate)
        out.writeDouble(tollBalanceWon)
        out.writeString(tollBalanceFaqUrl)
    }
}
