/*
 * Holds the data for one travel tip's detail view: nullable header fields plus five lists of
 * nested items. It converts that data to an Android Parcel and back. writeToParcel writes the
 * scalar fields first, then each list as a size count followed by its elements. The CREATOR
 * companion reads the same sequence in the same order, so the two methods must always be changed
 * together. The nested TopDetail, RoadMapDetail and POI classes each have their own writer and
 * creator pair, which the outer methods call once per element; Gallery and TravelTipsItem elements
 * go through those types' own methods.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import pt.raldalix.vvmultiservices.ui.common.gallery.models.Gallery
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsType

/**
 * Every property has a default, and the lists default to empty, so an instance built with no
 * arguments writes five zero counts. As a data class, its equals compares all sixteen constructor
 * properties, including the var ones that can be reassigned after construction.
 */
data class TravelTipsDetail(
    val id: Int? = null,
    val type: TravelTipsType? = null,
    val title: String? = null,
    val date: Date? = null,
    var lead: String? = null,
    var urlShare: String? = null,
    val imageUrl: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    var imageWidth: Int? = null,
    var html: String? = null,

    var topDetailList: List<TopDetail> = listOf(),
    var galleryDetailList: List<Gallery> = listOf(),
    var roadMapDetailList: List<RoadMapDetail> = listOf(),
    var suggestionList: List<TravelTipsItem> = listOf(),
    var poisList: List<POI> = listOf()
): Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        when(id) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(id)
            }
        }

        // The enum is stored by its constant name, and the reader rebuilds it with
        // TravelTipsType.valueOf. The written name must match a constant that exists when the
        // parcel is read.
        when(type) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
        }

        // These strings need no flag because Parcel.writeString accepts null and readString
        // returns it. The Date is written with Java serialization, which also carries null.
        dest.writeString(title)
        dest.writeSerializable(date)
        dest.writeString(lead)
        dest.writeString(urlShare)
        dest.writeString(imageUrl)

        // writeDouble takes a non-null value, so latitude and longitude use the same
        // flag-then-value layout as id.
        when(latitude) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(latitude)
            }
        }

        when(longitude) {            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(longitude)
            }
        }

        when(imageWidth) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(imageWidth!!)
            }
        }

        // The html body is written as a plain nullable string, placed after imageWidth and before
        // the lists, matching the order in createFromParcel.
        dest.writeString(html)

        // Each list is preceded by its size so the reader knows how many elements to consume. For
        // example, two TopDetail entries write 2, followed by the four fields of each entry.
        dest.writeInt(topDetailList.size)
        topDetailList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(galleryDetailList.size)
        galleryDetailList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(roadMapDetailList.size)
        roadMapDetailList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(suggestionList.size)
        suggestionList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(poisList.size)
        poisList.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * equals and hashCode are written out by hand over all four properties. This makes TopDetail
     * instances with equal values compare equal, which the outer data class relies on when it
     * compares topDetailList.
     */
    class TopDetail(val order: Int, val title: String, val description: String?, val imageUrl: String?): Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopDetail) return false

            if (order != other.order) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        /**
         * Worked example with order 1, title "A" and both other fields null: 31*1+65 gives 96,
         * then 31*96+0 gives 2976, then 31*2976+0 gives 92256.
         */
        override fun hashCode(): Int {
            var result = order
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopDetail(order=$order, title=$title, description=$description, imageUrl=$imageUrl)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the constructor argument order used in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(order)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(imageUrl)
        }

        companion object CREATOR: Parcelable.Creator<TopDetail> {
            /**
             * The title is read with !! because the property is non-null, and writeToParcel always
             * writes a non-null title in this slot.
             */
            override fun createFromParcel(parcel: Parcel): TopDetail {
                return TopDetail(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TopDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A day-and-time entry. equals and hashCode cover all five properties, with day compared
     * before order.
     */
    class RoadMapDetail(val day: Int, val order: Int, val time: String, val description: String?, val imageUrl: String?): Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoadMapDetail) return false

            if (day != other.day) return false
            if (order != other.order) return false
            if (time != other.time) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = day
            result = 31 * result + order
            result = 31 * result + time.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RoadMapDetail(day=$day, order=$order, time=$time, description=$description, imageUrl=$imageUrl)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * day and order are both ints, so if they were swapped here and not in the reader, no
         * error would be raised and the two values would silently trade places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(day)
            dest.writeInt(order)
            dest.writeString(time)
            dest.writeString(description)
            dest.writeString(imageUrl)
        }

        companion object CREATOR: Parcelable.Creator<RoadMapDetail> {
            override fun createFromParcel(parcel: Parcel): RoadMapDetail {
                return RoadMapDetail(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<RoadMapDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The private properties are still written to the parcel and still take part in the generated
     * equals and hashCode.
     */
    data class POI(
        private val id: Int,
        val title: String,
        private val place: String,
        val latitude: Double,
        val longitude: Double,
        private val radius: Int,
        private val imageId: Int,
        private val imageUrl: String,
        private val isCheckedIn: Boolean,
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(place)
            dest.writeDouble(latitude)
            dest.writeDouble(longitude)
            dest.writeInt(radius)
            dest.writeInt(imageId)
            dest.writeString(imageUrl)
            // The Boolean is stored as the int 1 or 0; the reader treats any nonzero value as
            // true.
            dest.writeInt(if (isCheckedIn) 1 else 0)
        }

        companion object CREATOR: Parcelable.Creator<POI> {
            override fun createFromParcel(parcel: Parcel): POI {
                // title, place and imageUrl are read with !!, matching the three non-null String
                // properties written in writeToParcel.
                return POI(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<POI?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<TravelTipsDetail> {
        override fun createFromParcel(parcel: Parcel): TravelTipsDetail {
            // A flag of 0 means the field is null and no further value is read for it. Any other
            // value means the value follows.
            val id = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val type = when (parcel.readInt()) {
                0 -> null
                else -> TravelTipsType.valueOf(parcel.readString()!!)
            }

            val title = parcel.readString()
            // A null written by writeSerializable comes back as null, so the nullable cast keeps
            // it null.
            val date = parcel.readSerializable() as Date?
            val lead = parcel.readString()
            val urlShare = parcel.readString()
            val imageUrl = parcel.readString()

            val latitude = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }

            val longitude = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }

            val imageWidth = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val html = parcel.readString()

            // The ArrayList is created with the expected capacity. A count of 0 skips the loop and
            // gives an empty list.
            val topDetailCount = parcel.readInt()
            val topDetailList = ArrayList<TopDetail>(topDetailCount)
            for (i in 0 until topDetailCount) {
                topDetailList.add(TopDetail.createFromParcel(parcel))
            }

            val galleryDetailCount = parcel.readInt()
            val galleryDetailList = ArrayList<Gallery>(galleryDetailCount)
            for (i in 0 until galleryDetailCount) {
                // Each element is read by Gallery.CREATOR. It must consume exactly what each
                // Gallery element's writeToParcel wrote, or every field read after it is
                // misaligned.
                galleryDetailList.add(Gallery.CREATOR.createFromParcel(parcel))
            }

            val roadMapDetailCount = parcel.readInt()
            val roadMapDetailList = ArrayList<RoadMapDetail>(roadMapDetailCount)
            for (i in 0 until roadMapDetailCount) {
                roadMapDetailList.add(RoadMapDetail.createFromParcel(parcel))
            }

            val suggestionDetailCount = parcel.readInt()
            val suggestionDetailList = ArrayList<TravelTipsItem>(suggestionDetailCount)
            for (i in 0 until suggestionDetailCount) {
                // Suggestions are read by TravelTipsItem.CREATOR, under the same rule of consuming
                // exactly what each element's writeToParcel wrote.
                suggestionDetailList.add(TravelTipsItem.CREATOR.createFromParcel(parcel))
            }

            val poiDetailCount = parcel.readInt()
            val poisList = ArrayList<POI>(poiDetailCount)
            for (i in 0 until poiDetailCount) {
                poisList.add(POI.createFromParcel(parcel))
            }

            // The arguments are positional, so they must follow the constructor's property order.
            return TravelTipsDetail(
                id,
                type,
                title,
                date,
                lead,
                urlShare,
                imageUrl,
                latitude,
                longitude,
                imageWidth,
                html,
                topDetailList,
                galleryDetailList,
                roadMapDetailList,
                suggestionDetailList,
                poisList
            )
        }

        /**
         * newArray returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<TravelTipsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
