/*
 * A driver license type with a code and a description that can be passed in a Parcel. toString
 * returns only the description, so any place that turns the object into text shows the
 * description.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for driver license types.
 */
data class DriverLicenseType(val code: String, val description: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * @return The license type description
     */
    override fun toString(): String = description

    companion object CREATOR : Parcelable.Creator<DriverLicenseType> {
        override fun createFromParcel(parcel: Parcel): DriverLicenseType {
            // Code is read first and description second, matching writeToParcel. Both are strings,
            // so swapping the order would not fail; it would silently swap the two values.
            return DriverLicenseType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DriverLicenseType?> {
            return arrayOfNulls(size)
        }
    }
}
