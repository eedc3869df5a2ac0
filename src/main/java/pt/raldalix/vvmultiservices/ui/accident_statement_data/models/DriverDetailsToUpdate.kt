/*
 * Pairs a driver's details with an optional list of phone numbers to exclude, so both travel
 * together in one Parcel.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable

data class DriverDetailsToUpdate(
    val driverDetails: AccidentStatementData.Vehicle.Driver,
    val phoneNumbersToExclude: List<String>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The driver writes its fields straight into this parcel ahead of the list, and
        // createFromParcel reads them back through Driver.CREATOR first, so the two orders must
        // stay in step.
        driverDetails.writeToParcel(out, flags)
        out.writeStringList(phoneNumbersToExclude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverDetailsToUpdate> {
        override fun createFromParcel(parcel: Parcel): DriverDetailsToUpdate {
            return DriverDetailsToUpdate(
                AccidentStatementData.Vehicle.Driver.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<DriverDetailsToUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
