/*
 * Carries a request flag and an optional URL between Android components as a Parcel. Both fields
 * are private and are exposed only through the two getters.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable

data class RequestIdentifier(
        private val request: Boolean,
        private val askIdentifierUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestIdentifier> = object :
                Parcelable.Creator<RequestIdentifier> {
            override fun createFromParcel(parcel: Parcel): RequestIdentifier =
                    RequestIdentifier(parcel)

            override fun newArray(size: Int): Array<RequestIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getAskIdentifierUrl(): String? {
        return askIdentifierUrl
    }

    fun getRequest(): Boolean {
        return request
    }


    /**
     * Must read in the order writeToParcel writes. The Boolean arrives as an int, where nonzero
     * means true, followed by the nullable string.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is stored as 1 and false as 0.
        dest.writeInt(if (this.request) 1 else 0)
        dest.writeString(this.askIdentifierUrl)
    }
}
