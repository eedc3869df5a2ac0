/*
 * Bundles a vehicle identifier with an optional list of add-on services into one Parcelable. The
 * vehicle identifier goes first, written by its own writeToParcel and read back through
 * VehicleIdentifier.CREATOR, and the list follows it. Both sides must keep that order, because the
 * parcel holds no field names.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

data class SplitBillingCancelConfirmationStartModel(
        val vehicleIdentifier: VehicleIdentifier,
        val services: List<SplitBillMobilityAddOnService>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitBillingCancelConfirmationStartModel> = object :
                Parcelable.Creator<SplitBillingCancelConfirmationStartModel> {
            override fun createFromParcel(parcel: Parcel): SplitBillingCancelConfirmationStartModel =
                    SplitBillingCancelConfirmationStartModel(parcel)

            override fun newArray(size: Int): Array<SplitBillingCancelConfirmationStartModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            VehicleIdentifier.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                val sz = parcel.readInt()
                val services = ArrayList<SplitBillMobilityAddOnService>(sz)
                for (i in 0 until sz) {
                    services.add(SplitBillMobilityAddOnService.CREATOR.createFromParcel(parcel))
                }
                services
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.vehicleIdentifier.writeToParcel(parcel, flags)
        if (this.services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.services.size)
            for (p in this.services) {
                p.writeToParcel(parcel, flags)
            }
        }
    }
}
