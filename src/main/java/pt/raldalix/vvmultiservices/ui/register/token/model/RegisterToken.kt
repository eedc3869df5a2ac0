/*
 * Carries a fiscal number and a token value between Android components as a Parcelable;
 * writeToParcel writes the two strings in a fixed order and the creator reads them back in that
 * same order.
 */
package pt.raldalix.vvmultiservices.ui.register.token.model

import android.os.Parcel
import android.os.Parcelable

data class RegisterToken(
    val fiscalNumber: String,
    val value: String
) : Parcelable {

    class RegisterTokenCreator : Parcelable.Creator<RegisterToken> {

        override fun newArray(size: Int) = arrayOfNulls<RegisterToken>(size)

        /**
         * Throws if either string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = RegisterToken(
            parcel.readString()!!, parcel.readString()!!
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fiscalNumber)
        out.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisterToken> = RegisterTokenCreator()
    }
}
