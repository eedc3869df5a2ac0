/*
 * Holds a labelled date range and makes it Parcelable so it can be passed through Bundles or
 * Intents. writeToParcel and PeriodChooseCreator must handle the same three fields in the same
 * order.
 */
package pt.raldalix.vvmultiservices.ui.common.views.period_choose.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PeriodChoose(
        val text: String,
        val startDate: Date,
        val endDate: Date

) : Parcelable {
    /**
     * Writes the text and then both dates as Serializable. createFromParcel reads them back in
     * exactly this order, so reordering either side would assign the values to the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodChoose> = PeriodChooseCreator()
    }

    class PeriodChooseCreator : Parcelable.Creator<PeriodChoose> {
        override fun createFromParcel(parcel: Parcel) = PeriodChoose(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
        )

        override fun newArray(size: Int) = arrayOfNulls<PeriodChoose>(size)
    }
}
