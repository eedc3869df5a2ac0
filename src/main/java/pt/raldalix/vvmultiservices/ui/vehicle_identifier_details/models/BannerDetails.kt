/*
 * Holds a banner's message, link text, prevention type and optional process number as a
 * Parcelable. Writing and reading mirror each other field by field, so their order must stay
 * aligned.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.interactors.vehicle_identifier.models.VehiclePreventionType

data class BannerDetails(
        val bannerMessage: String?,
        val bannerUrl: String?,
        val bannerUrlText: String?,
        val vehiclePreventionType: VehiclePreventionType,
        val processNumber: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerMessage)
        parcel.writeString(bannerUrl)
        parcel.writeString(bannerUrlText)
        // The enum is sent by name and rebuilt with valueOf, which throws on a name that
        // VehiclePreventionType lacks.
        parcel.writeString(vehiclePreventionType.name)
        // A null number writes a single 0; a value such as 42 writes 1 and then 42L. The reader
        // checks this flag before calling readLong.
        if (processNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(processNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerDetails> {
        override fun createFromParcel(parcel: Parcel): BannerDetails {
            // The arguments are evaluated left to right, which matches the write order exactly.
            return BannerDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    VehiclePreventionType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<BannerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
