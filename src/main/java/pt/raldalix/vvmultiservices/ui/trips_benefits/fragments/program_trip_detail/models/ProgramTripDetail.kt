/*
 * Defines a trip program detail as a Parcelable tree, with nested FAQ, complementary option (with
 * its price tiers), media and point-of-interest types. Each type's writeToParcel writes its fields
 * in a fixed order, and its Creator reads them back in exactly that order, so the two sides must
 * change together. Nullable numbers and the nested point are written as a 0/1 presence flag
 * followed by the value. Lists are written as a size followed by each element written inline. They
 * are read back through the element type's CREATOR.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.ui.common.gallery.models.Gallery
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.ProgramTripItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.ProgramTripItemDetail
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem

/**
 * Every field has a default, so ProgramTripDetail() is a valid empty instance with no lists, a
 * retail price of 0.0, 0 points and not sold out.
 */
data class ProgramTripDetail(
    val id: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val location: String? = null,
    val urlShare: String? = null,
    val detailList: List<ProgramTripItemDetail> = listOf(),
    val complementaryList: List<Complementary> = listOf(),
    val mediaList: List<Media> = listOf(),
    val expirationText: String? = null,
    val conditions: String? = null,
    val faqList: List<Faq> = listOf(),
    val programsRelatedList: List<ProgramTripItem> = listOf(),
    val travelTipsList: List<TravelTipsItem> = listOf(),
    val oldPrice: Double? = null,
    val retailPrice: Double = 0.0,
    val points: Int = 0,
    val soldOut: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag pattern: id = 42 writes 1 then 42, and null writes only 0. The creator
        // reads the flag and reads the value only when the flag is nonzero, so the two stay
        // aligned.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (latitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        // writeString accepts null and readString returns it, so strings need no separate flag.
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(location)
        out.writeString(urlShare)
        // The size goes first so the creator's List(readInt()) reads exactly that many elements.
        // An empty list writes just 0.
        out.writeInt(detailList.size)
        // Elements are written inline rather than with writeParcelable, so no class name is
        // recorded. The reader must call the matching CREATOR, ProgramTripItemDetail.CREATOR,
        // itself.
        detailList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(complementaryList.size)
        complementaryList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(mediaList.size)
        mediaList.forEach { it.writeToParcel(out, flags) }
        out.writeString(expirationText)
        out.writeString(conditions)
        out.writeInt(faqList.size)
        faqList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(programsRelatedList.size)
        programsRelatedList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(travelTipsList.size)
        travelTipsList.forEach { it.writeToParcel(out, flags) }
        // oldPrice may be absent and gets a flag, while retailPrice is always written as a plain
        // double.
        if (oldPrice == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(oldPrice)
        }
        out.writeDouble(retailPrice)
        out.writeInt(points)
        // The creator treats any nonzero int as true.
        out.writeInt(if (soldOut) 1 else 0)
    }

    class ProgramTripDetailCreator : Parcelable.Creator<ProgramTripDetail> {
        /**
         * with(parcel) makes readInt and readString act on this parcel. Kotlin evaluates named
         * arguments in the order they are written, so reads run top to bottom and mirror
         * writeToParcel. Reordering these arguments would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): ProgramTripDetail? = with(parcel) {
            ProgramTripDetail(
                id = if (readInt() == 0) null else readInt(),
                latitude = if (readInt() == 0) null else readDouble(),
                longitude = if (readInt() == 0) null else readDouble(),
                title = readString(),
                imageUrl = readString(),
                location = readString(),
                urlShare = readString(),
                detailList = List(readInt()) { ProgramTripItemDetail.CREATOR.createFromParcel(parcel) },
                complementaryList = List(readInt()) { Complementary.CREATOR.createFromParcel(parcel) },
                mediaList = List(readInt()) { Media.CREATOR.createFromParcel(parcel) },
                expirationText = readString(),
                conditions = readString(),
                faqList = List(readInt()) { Faq.CREATOR.createFromParcel(parcel) },
                programsRelatedList = List(readInt()) { ProgramTripItem.CREATOR.createFromParcel(parcel) },
                travelTipsList = List(readInt()) { TravelTipsItem.CREATOR.createFromParcel(parcel) },
                oldPrice = if (readInt() == 0) null else readDouble(),
                retailPrice = readDouble(),
                points = readInt(),
                soldOut = readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ProgramTripDetail?> {
            return Array(size) { null }
        }
    }

    data class Faq(
        val title: String,
        val description: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * with(out) lets the writes call the parcel directly, and the block's Unit result becomes
         * the return value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            writeString(description)
        }

        class FaqCreator : Parcelable.Creator<Faq> {
            /**
             * Both strings are non-null in Faq, so a null read at either position throws
             * NullPointerException through !!.
             */
            override fun createFromParcel(parcel: Parcel): Faq? = with(parcel) {
                Faq(
                    title = readString()!!,
                    description = readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Faq?> {
                return Array(size) { null }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Faq> = FaqCreator()
        }
    }

    /**
     * amount is the only mutable field, so it can change after construction while the bounds and
     * prices stay fixed.
     */
    data class Complementary(
        val id: Int,
        val title: String,
        val minAmount: Int,
        val maxAmount: Int,
        var amount: Int,
        val priceList: List<Price>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(title)
            out.writeInt(minAmount)
            out.writeInt(maxAmount)
            // The current amount is written, so a value changed after construction survives a
            // parcel round trip.
            out.writeInt(amount)
            out.writeInt(priceList.size)
            // Price elements go inline after the count and are read back with Price.CREATOR in the
            // creator below.
            priceList.forEach { it.writeToParcel(out, flags) }
        }

        class ComplementaryCreator : Parcelable.Creator<Complementary> {
            override fun createFromParcel(parcel: Parcel): Complementary? = with(parcel) {
                Complementary(
                    id = readInt(),
                    title = readString()!!,
                    minAmount = readInt(),
                    maxAmount = readInt(),
                    amount = readInt(),
                    priceList = List(readInt()) { Price.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<Complementary?> {
                return Array(size) { null }
            }
        }

        /**
         * A price tier carrying its own minAmount/maxAmount pair alongside the prices and points.
         */
        data class Price(
            val minAmount: Int,
            val maxAmount: Int,
            val oldPrice: Double?,
            val retailPrice: Double,
            val points: Int
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(minAmount)
                out.writeInt(maxAmount)
                // Same 0/1 flag as the outer oldPrice. The creator reads the double only after a
                // nonzero flag.
                if (oldPrice == null) out.writeInt(0) else {
                    out.writeInt(1)
                    out.writeDouble(oldPrice)
                }
                out.writeDouble(retailPrice)
                out.writeInt(points)
            }

            class PriceCreator : Parcelable.Creator<Price> {
                override fun createFromParcel(parcel: Parcel): Price? = with(parcel) {
                    Price(
                        minAmount = readInt(),
                        maxAmount = readInt(),
                        oldPrice = if (readInt() == 0) null else readDouble(),
                        retailPrice = readDouble(),
                        points = readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Price?> {
                    return Array(size) { null }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Price> = PriceCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Complementary> = ComplementaryCreator()
        }
    }

    /**
     * Title and description may be null and are written with writeString. The gallery list and the
     * optional point are written after them.
     */
    data class Media(
        val title: String?,
        val description: String?,
        val galleryList: List<Gallery>,
        val poi: POI?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            out.writeInt(galleryList.size)
            galleryList.forEach { it.writeToParcel(out, flags) }
            // A flag precedes the point, so the creator calls POI.CREATOR only when 1 was written.
            // Otherwise nothing more is read for this Media.
            if (poi == null) out.writeInt(0) else {
                out.writeInt(1)
                poi.writeToParcel(out, flags)
            }
        }

        class MediaCreator : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media? = with(parcel) {
                Media(
                    title = readString(),
                    description = readString(),
                    galleryList = List(readInt()) { Gallery.CREATOR.createFromParcel(parcel) },
                    poi = if (readInt() == 0) null else POI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Media?> {
                return Array(size) { null }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Media> = MediaCreator()
        }
    }

    /**
     * Holds only a Coordinates value, which is parceled as a nested Parcelable.
     */
    data class POI(val coordinates: Coordinates) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Unlike the inline lists, writeParcelable also records the class name, so the reader
            // can rebuild the Coordinates without knowing its creator.
            out.writeParcelable(coordinates, flags)
        }

        class PoiCreator : Parcelable.Creator<POI> {
            override fun createFromParcel(parcel: Parcel): POI? = with(parcel) {
                // readParcelable needs a class loader to resolve the recorded class name, and
                // POI's own loader is used. The !! matches the non-null coordinates field and
                // throws if a null parcelable was stored.
                POI(coordinates = readParcelable<Coordinates>(POI::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<POI?> {
                return Array(size) { null }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<POI> = PoiCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramTripDetail> = ProgramTripDetailCreator()
    }
}
