/*
 * Carries five yes/no answers about an accident as a Parcelable, so they can be passed between
 * screens as a navigation argument. writeToParcel stores each flag as an int, 1 for true and 0 for
 * false. CREATOR rebuilds an instance by reading five ints back in the same order, and treats any
 * nonzero value as true.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.data_processing_authorization.model

import android.os.Parcel
import android.os.Parcelable

class AccidentStatementInformation(
    val accidentInPortugal: Boolean,
    val vehicleInPortugal: Boolean,
    val hasInjureds: Boolean,
    val hasWitnesses: Boolean,
    val hasOtherVehicles: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (accidentInPortugal) 1 else 0)
        out.writeInt(if (vehicleInPortugal) 1 else 0)
        out.writeInt(if (hasInjureds) 1 else 0)
        out.writeInt(if (hasWitnesses) 1 else 0)
        out.writeInt(if (hasOtherVehicles) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccidentStatementInformation> =
            object : Parcelable.Creator<AccidentStatementInformation> {
                override fun createFromParcel(source: Parcel): AccidentStatementInformation {
                    // Arguments are read by position, so their order must match the write order in
                    // writeToParcel; swapping two writes would silently swap two flags.
                    return AccidentStatementInformation(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AccidentStatementInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
