/*
 * Holds one charging service's descriptive data and copies it through an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable nested object is preceded by an int flag, 0 for null and 1 for present. Each nullable
 * list also carries its size after the flag. nameNumber and nameSuffix give two views of name
 * split at its first hyphen.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class representing the E-Charging service specific data
 */

data class EChargingService(
    val availability: EChargingAvailability?,

    val description: String?,

    val duration: EChargingDuration?,

    val image: String?,

    val metadata: EChargingServiceMetadata?,

    val name: String?,

    val price: EChargingPrice?,

    val propertyList: List<EChargingProperty>?,

    val productList: List<EChargingProduct>?,

    val variantList: List<EChargingVariant>?,

    val group: String
) : Parcelable {
    val nameNumber: String
        get() {
            return try {
                // For name "12-Fast" the prefix "12" parses to 12 and gives "12". "007-X" gives
                // "7", because the Int round-trip drops leading zeros. A non-numeric or
                // out-of-range prefix, or a null name, gives null, which the next line turns into
                // "".
                var partConverted = name?.substringBefore("-")?.toIntOrNull()?.toString()
                if (partConverted.isNullOrEmpty()) partConverted = ""

                return partConverted
            } catch (e: Exception) {
                ""
            }
        }

    val nameSuffix: String
        get() {
            // substringAfter returns the whole string when there is no hyphen. So "12-Fast" and
            // "Fast" both give "Fast", and a null name gives "".
            return name?.substringAfter("-") ?: ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingService> = object: Parcelable.Creator<EChargingService> {
            override fun createFromParcel(source: Parcel): EChargingService {
                // Arguments are read in constructor order, which is the order writeToParcel writes
                // them. A flag of 0 means nothing else was written for that field, so reading
                // moves straight on to the next one.
                return EChargingService(
                    if (source.readInt() == 0) null else EChargingAvailability.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else EChargingDuration.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else EChargingServiceMetadata.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else EChargingPrice.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ArrayList<EChargingProperty>().apply {
                        // The loop's upper bound is read once, before any element, which consumes
                        // the size int written after the presence flag.
                        for (i in 0 until source.readInt())
                            add(EChargingProperty.CREATOR.createFromParcel(source))
                    },
                    if (source.readInt() == 0) null else ArrayList<EChargingProduct>().apply {
                        for (i in 0 until source.readInt())
                            add(EChargingProduct.CREATOR.createFromParcel(source))
                    },
                    if (source.readInt() == 0) null else ArrayList<EChargingVariant>().apply {
                        for (i in 0 until source.readInt())
                            add(EChargingVariant.CREATOR.createFromParcel(source))
                    },
                    source.readString()!!
                )
            }
            override fun newArray(size: Int): Array<EChargingService?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists are written as 1, then the size, then each element. An empty list is therefore 1
     * followed by 0, which keeps it distinct from a null list (a single 0).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (availability == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            availability.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        if (duration == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            duration.writeToParcel(dest, flags)
        }
        dest.writeString(image)
        if (metadata == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        if (price == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (propertyList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(propertyList.size)
            propertyList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (productList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(productList.size)
            productList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (variantList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(variantList.size)
            variantList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // group goes last, matching the final readString in createFromParcel.
        dest.writeString(group)
    }
}
