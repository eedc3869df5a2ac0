/*
 * Carries an optional flag for redirecting to the primary account details, parcelled as a presence
 * flag followed by 1 or 0.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalServicesRedirect(
    val redirectToPrimaryAccountDetails: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalServicesRedirect> {
            override fun createFromParcel(parcel: Parcel) = DigitalServicesRedirect(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DigitalServicesRedirect?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The three states map to the parcel as follows: null writes a single 0, true writes 1 then 1,
     * and false writes 1 then 0. createFromParcel reads them back the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val intBool = redirectToPrimaryAccountDetails?.let { if (it) 1 else 0 }
        if (intBool == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(intBool)
        }
    }
}
