/*
 * Holds one page of travel tips plus the total record count, and parcels it by hand. writeToParcel
 * writes the list size, then each item, then the total, and CREATOR reads them back in that same
 * order, so the two must change together. For example, two items are written as 2, item A, item B,
 * total.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips.models

import android.os.Parcel
import android.os.Parcelable

import paging.PagedResult

import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem

data class TravelTips(
    override val list: List<TravelTipsItem>,
    override val totalRecords: Int
) : PagedResult<TravelTipsItem>(list, totalRecords), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items to read before the total.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalRecords)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelTips> {
            override fun createFromParcel(parcel: Parcel): TravelTips {
                val listSize = parcel.readInt()
                val dataList = mutableListOf<TravelTipsItem>()

                // A size of 0 skips the loop and gives an empty list.
                for (i in 0 until listSize) {
                    dataList.add(TravelTipsItem.CREATOR.createFromParcel(parcel))
                }

                val totalRecords = parcel.readInt()
                return TravelTips(dataList, totalRecords)
            }

            override fun newArray(size: Int): Array<TravelTips?> {
                return arrayOfNulls(size)
            }
        }
    }
}
