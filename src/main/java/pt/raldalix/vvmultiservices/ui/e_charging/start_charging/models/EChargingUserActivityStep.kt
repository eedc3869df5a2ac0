/*
 * Holds an optional charge-options string and optional service data as a Parcelable. writeToParcel
 * writes them in that order and UserActivityStepCreator reads them back in the same order, so both
 * methods must change together.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingServiceData

data class EChargingUserActivityStep(
    val chargeOptionsAttachment: String?,
    val serviceData: EChargingServiceData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chargeOptionsAttachment)
        out.writeParcelable(serviceData, flags)
    }

    object UserActivityStepCreator : Parcelable.Creator<EChargingUserActivityStep> {
        /**
         * Either field may come back null, matching the nullable constructor parameters; this
         * class's loader resolves the service data type.
         */
        override fun createFromParcel(parcel: Parcel) = EChargingUserActivityStep(
            parcel.readString(),
            parcel.readParcelable(EChargingUserActivityStep::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<EChargingUserActivityStep?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingUserActivityStep> = UserActivityStepCreator
    }

}
