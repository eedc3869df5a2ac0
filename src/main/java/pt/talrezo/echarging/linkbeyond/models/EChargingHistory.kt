/*
 * Groups a list of service data entries under one service date. It is written to the Parcel as the
 * date, the list size, then each entry through that entry's own writeToParcel, and read back in
 * the same order.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingHistory(
    val serviceDate: Long,
    val serviceDataList: List<EChargingServiceData>
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(serviceDate)
        // Neither field is nullable, so no presence flags are written; an empty list writes size 0
        // and nothing after it.
        out.writeInt(serviceDataList.size)
        serviceDataList.forEach { it.writeToParcel(out, flags) }
    }

    class HistoryCreator : Parcelable.Creator<EChargingHistory> {
        override fun createFromParcel(parcel: Parcel): EChargingHistory {
            return EChargingHistory(
                serviceDate = parcel.readLong(),
                serviceDataList = parcel.readInt().let {
                    // The size read first presizes the list and sets how many times repeat runs,
                    // so exactly that many entries are decoded.
                    ArrayList<EChargingServiceData>(it).let { list ->
                        repeat(it) { list.add(EChargingServiceData.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<EChargingHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = HistoryCreator()
    }
}
