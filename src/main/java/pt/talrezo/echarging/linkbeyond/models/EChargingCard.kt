/*
 * Holds one e-charging offer card with nullable nested models, and turns it into an Android Parcel
 * and back. writeToParcel writes the fields in constructor order. Each nested object, list, Int
 * and Double is preceded by an int flag (0 absent, 1 present), and each list also by its size.
 * Strings go straight through writeString. CardCreator.createFromParcel reads the same sequence in
 * the same order, so adding, removing or reordering a field means changing both methods together.
 * getCoordinates builds a latitude/longitude pair from the text of cardId.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.library.ui.model.Coordinates

data class EChargingCard(
    val availability: EChargingAvailability?,
    val cardId: String?,
    val description: String?,
    val duration: EChargingDuration?,
    val location: EChargingLocation?,
    val merchant: String?,
    val publisher: String?,
    val metadata: EChargingServiceMetadata?,
    val offerId: String?,
    val operator: EChargingOperator?,
    val price: EChargingPrice?,
    val propertyList: List<EChargingProperty>?,
    val productList: List<EChargingProduct>?,
    val serviceImage: String?,
    val type: String?,
    val serviceList: List<EChargingService>?,
    val position: Int?,
    val energyCost: Double? = null
) : Parcelable {

    fun getCoordinates(): Coordinates {
        val lat = cardId?.split(",")
        val latitude = lat?.get(0)?.trim()?.toDouble() ?: 0.0
        val longitude = lat?.get(1)?.trim()?.toDouble() ?: 0.0

        return Coordinates(latitude, longitude)
    }

    /**
     * Returns 0 because no field written is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
     * is not set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested model is written by its own writeToParcel with the same flags, inline in this
     * parcel, so its layout becomes part of this one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether the nested object's fields follow; leaving it out
        // would shift every later read.
        if (availability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availability.writeToParcel(out, flags)
        }
        // writeString accepts null itself, so string fields need no presence flag.
        out.writeString(cardId)
        out.writeString(description)
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            duration.writeToParcel(out, flags)
        }
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
        out.writeString(merchant)
        out.writeString(publisher)
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadata.writeToParcel(out, flags)
        }
        out.writeString(offerId)
        if (operator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            operator.writeToParcel(out, flags)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        // A list is written as flag, then size, then each item in order. An empty list writes 1
        // and 0 with no items, which differs from null, which writes only 0.
        if (propertyList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(propertyList.size)
            for (propertiesItem in propertyList) {
                propertiesItem.writeToParcel(out, flags)
            }
        }
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productList.size)
            for (productsItem in productList) {
                productsItem.writeToParcel(out, flags)
            }
        }
        out.writeString(serviceImage)
        out.writeString(type)
        if (serviceList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceList.size)
            for (servicesItem in serviceList) {
                servicesItem.writeToParcel(out, flags)
            }
        }
        // Nullable primitives also get a flag, since writeInt and writeDouble cannot carry null.
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }

        if (energyCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(energyCost)
        }
    }

    /**
     * Constructor arguments here are positional and Kotlin evaluates them left to right, so each
     * read lands on the parameter that writeToParcel wrote at that position.
     */
    class CardCreator : Parcelable.Creator<EChargingCard> {
        override fun createFromParcel(parcel: Parcel): EChargingCard {
            return EChargingCard(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingAvailability.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingDuration.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingLocation.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingServiceMetadata.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingOperator.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EChargingPrice.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size read here presizes the ArrayList, then that many items are decoded
                    // one after another from the same parcel.
                    parcel.readInt().let { size ->
                        ArrayList<EChargingProperty>(size).let {
                            for (x in 0 until size) {
                                it.add(EChargingProperty.CREATOR.createFromParcel(parcel))
                            }
                            it
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt().let { size ->
                        ArrayList<EChargingProduct>(size).let {
                            for (x in 0 until size) {
                                it.add(EChargingProduct.CREATOR.createFromParcel(parcel))
                            }
                            it
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt().let { size ->
                        ArrayList<EChargingService>(size).let {
                            for (x in 0 until size) {
                                it.add(EChargingService.CREATOR.createFromParcel(parcel))
                            }
                            it
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<EChargingCard?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = CardCreator()
    }
}
