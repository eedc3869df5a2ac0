/*
 * Groups the required service data with an optional running service and card so they can be passed
 * between Android components. The service data is always written first with no flag, since it
 * cannot be null. runningService and cardData each get a 0/1 presence flag before their own
 * payload. ServicesCreator reads them in the same sequence, and both optional fields default to
 * null when the class is constructed in code.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingOnGoingServices(
    val eChargingServiceData: EChargingServiceData,
    val runningService: EChargingService? = null,
    val cardData: EChargingCard? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        eChargingServiceData.writeToParcel(out, flags)
        // This uses the same encoding as the other models: 1 followed by the payload, or 0 alone.
        if (runningService != null) {
            out.writeInt(1)
            runningService.writeToParcel(out, flags)
        } else out.writeInt(0)
        if (cardData != null) {
            out.writeInt(1)
            cardData.writeToParcel(out, flags)
        } else out.writeInt(0)
    }

    class ServicesCreator : Parcelable.Creator<EChargingOnGoingServices> {
        override fun createFromParcel(parcel: Parcel): EChargingOnGoingServices {
            return EChargingOnGoingServices(
                eChargingServiceData = EChargingServiceData.CREATOR.createFromParcel(parcel),
                runningService = if (parcel.readInt() == 0) null else EChargingService.CREATOR.createFromParcel(
                    parcel
                ),
                cardData = if (parcel.readInt() == 0) null else EChargingCard.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<EChargingOnGoingServices?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingOnGoingServices> = ServicesCreator()
    }
}
