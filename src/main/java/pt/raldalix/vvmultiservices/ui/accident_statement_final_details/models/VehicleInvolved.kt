/*
 * Holds one vehicle's brand and model, plate and optional driver contact details, and flattens
 * them into a Parcel so they can be passed between Android components.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_final_details.models

import android.os.Parcel
import android.os.Parcelable

data class VehicleInvolved(
    val vehicleBrandModel: String,
    val plate: String,
    val driver: String?,
    val phoneNumber: String?,
    val email: String?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInvolved> = object : Parcelable.Creator<VehicleInvolved> {
            // Reads the five strings back in the same order writeToParcel writes them; the first
            // two are forced non-null with !!, so a null there throws, while the last three may
            // stay null.
            override fun createFromParcel(source: Parcel): VehicleInvolved = VehicleInvolved(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<VehicleInvolved?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleBrandModel)
        dest.writeString(plate)
        dest.writeString(driver)
        dest.writeString(phoneNumber)
        dest.writeString(email)
    }
}
