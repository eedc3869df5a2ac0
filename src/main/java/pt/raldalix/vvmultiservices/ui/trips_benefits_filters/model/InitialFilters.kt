/*
 * Carries a set of starting filter values (tags, price range, programs, travel tips, types, sort
 * key) across a Parcel. writeToParcel and InitialFiltersCreator.createFromParcel must walk the
 * fields in the same order, because the Parcel holds only raw values with no field names. Each
 * nullable int list or price is preceded by a 1/0 presence flag, while travelTips and sortBy rely
 * on the Parcel's own null handling.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model

import android.os.Parcel
import android.os.Parcelable

data class InitialFilters(
    var tags: MutableList<Int>? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val programs: MutableList<Int>? = null,
    val travelTips: MutableList<String>? = null,
    val types: MutableList<Int>? = null,
    val sortBy: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, tags = [3, 7] is written as 1, 2, 3, 7, tags = null as the single int 0,
        // and an empty list as 1, 0.
        if (tags == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(tags!!.size)
            tags!!.forEach {
                out.writeInt(it)
            }

        }
        if (minPrice == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(minPrice)
        }
        if (maxPrice == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(maxPrice)
        }
        if (programs == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(programs.size)
            programs.forEach {
                out.writeInt(it)
            }
        }
        // writeStringList and createStringArrayList encode null themselves, so no presence flag is
        // written here.
        out.writeStringList(travelTips)
        if (types == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(types.size)
            types.forEach {
                out.writeInt(it)
            }
        }
        out.writeString(sortBy)

    }

    override fun describeContents(): Int {
        return 0
    }

    class InitialFiltersCreator : Parcelable.Creator<InitialFilters> {
        override fun createFromParcel(parcel: Parcel): InitialFilters {
            // Kotlin evaluates these named arguments in the order they are written, which keeps
            // the reads in step with the write order above.
            return InitialFilters(
                tags = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                    repeat(parcel.readInt()){
                        this.add(parcel.readInt())
                    }
                },
                minPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                maxPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                programs = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                    repeat(parcel.readInt()){
                        this.add(parcel.readInt())
                    }
                },
                travelTips = parcel.createStringArrayList(),
                types = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                    repeat(parcel.readInt()){
                        this.add(parcel.readInt())
                    }
                },
                sortBy = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitialFilters?> {
            return arrayOfNulls(size)
        }


    }
    companion object {
        @JvmField
        val CREATOR = InitialFiltersCreator()

    }



}
