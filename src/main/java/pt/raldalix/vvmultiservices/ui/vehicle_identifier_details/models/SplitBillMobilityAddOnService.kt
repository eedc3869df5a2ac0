/*
 * Describes one add-on service whose fields are all optional and default to null, and moves it
 * between components as a Parcel. SplitBillingCancelConfirmationStartModel also writes and reads
 * these objects one after another inside its own parcel.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable

data class SplitBillMobilityAddOnService(
        val code: String? = null,
        val name: String? = null,
        val notes: String? = null,
        val order: Int? = null,
        val serviceUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitBillMobilityAddOnService> = object :
                Parcelable.Creator<SplitBillMobilityAddOnService> {
            override fun createFromParcel(parcel: Parcel): SplitBillMobilityAddOnService =
                    SplitBillMobilityAddOnService(parcel)

            override fun newArray(size: Int): Array<SplitBillMobilityAddOnService?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The read order must mirror writeToParcel. The order field uses a presence flag so that null
     * and an actual 0 stay distinct: order 0 is written as 1 then 0 and read back as 0, while null
     * is written as a single 0.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.name)
        parcel.writeString(this.notes)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(this.serviceUrl)
    }
}
