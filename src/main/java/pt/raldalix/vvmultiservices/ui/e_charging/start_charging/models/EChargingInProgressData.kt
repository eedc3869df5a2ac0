/*
 * Carries one ongoing-services object through a Parcel by writing it as a single parcelable and
 * reading it back through InProgressDataCreator, which is exposed as CREATOR.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingOnGoingServices

data class EChargingInProgressData(val eChargingOnGoingServices: EChargingOnGoingServices) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(eChargingOnGoingServices, flags)
    }

    object InProgressDataCreator : Parcelable.Creator<EChargingInProgressData> {
        /**
         * The value read back must be non-null, since !! throws otherwise; writeToParcel writes
         * the non-null constructor field, so a parcel it produced meets this.
         */
        override fun createFromParcel(parcel: Parcel) = EChargingInProgressData(
                parcel.readParcelable(EChargingInProgressData::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<EChargingInProgressData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingInProgressData> = InProgressDataCreator
    }
}
