/*
 * An insurance company with a numeric code and a name that can be passed in a Parcel. toString
 * returns only the name, so any place that turns the object into text shows the name.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for the insurance company options.
 */
data class InsuranceCompany(
    val companyCode: Int,
    val name: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(companyCode)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * @return The insurance company name
     */
    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<InsuranceCompany> {
        override fun createFromParcel(parcel: Parcel): InsuranceCompany {
            // The int code is read before the name, in the same order writeToParcel writes them.
            // The !! relies on name being a non-null String when it was written.
            return InsuranceCompany(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InsuranceCompany?> {
            return arrayOfNulls(size)
        }
    }
}
