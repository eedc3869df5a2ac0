/*
 * Holds trip filter selections as three lists (tag ids, filter type ids and tip strings) and moves
 * them through Android parcels. writeToParcel writes each integer list as a count followed by its
 * values, then writes the string list. TripFilterDataCreator reads them back in exactly that
 * order, so the two must change together. Equality and hashing cover all three lists, and
 * isAvailable reports whether any of them has an entry.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips.models

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData

class TripFilterData(
    val tags: List<Int>,
    val filterTypes: List<Int>,
    val tripsTips: List<String>
) : FilterData {

    companion object {
        /**
         * The Android Parcelable framework finds the creator through a static field named CREATOR,
         * which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripFilterData> = TripFilterDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripFilterData) return false

        if (tags != other.tags) return false
        if (filterTypes != other.filterTypes) return false
        if (tripsTips != other.tripsTips) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tags.hashCode()
        result = 31 * result + filterTypes.hashCode()
        result = 31 * result + tripsTips.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripFilterData(tags=$tags, filterTypes=$filterTypes, tripsTips=$tripsTips)"
    }

    /**
     * Write order is tags, then filterTypes, then tripsTips. For example, tags [3, 7] with no
     * filter types writes the ints 2, 3, 7, 0 and then the string list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            val tagsList: MutableList<Int?> = ArrayList()
            tagsList.addAll(tags)
            writeInt(tagsList.size)
            for (s in tagsList) {
                writeInt(s!!)
            }
        }.apply {
            val filterTypesList: MutableList<Int?> = ArrayList()
            filterTypesList.addAll(filterTypes)
            writeInt(filterTypesList.size)
            for (filterType in filterTypesList) {
                writeInt(filterType!!)
            }
        }
        out.writeStringList(tripsTips)
    }

    class TripFilterDataCreator : Parcelable.Creator<TripFilterData> {
        override fun createFromParcel(parcel: Parcel): TripFilterData {
            // This first int is the tags count written by writeToParcel. The same count sizes the
            // list and sets how many ints are read.
            val id = parcel.readInt()
            val tags: ArrayList<Int> = ArrayList(id)
            repeat(id) {
                tags.add(parcel.readInt())
            }
            val filterTypesId = parcel.readInt()
            val filterTypes: ArrayList<Int> = ArrayList(filterTypesId)
            repeat(filterTypesId) {
                filterTypes.add(parcel.readInt())
            }
            // Reads the list that writeStringList stored last, so it must stay after both integer
            // lists.
            val tripsTips = parcel.createStringArrayList()

            return TripFilterData(tags, filterTypes, tripsTips)
        }

        override fun newArray(size: Int): Array<out TripFilterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Is false only when all three lists are empty. For example, one tip string with no tags or
     * types gives true.
     */
    override val isAvailable: Boolean
        get() = tags.isNotEmpty() || filterTypes.isNotEmpty() || tripsTips.isNotEmpty()
}
