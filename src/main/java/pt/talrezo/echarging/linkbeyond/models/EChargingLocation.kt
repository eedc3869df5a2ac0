/*
 * Holds one charging location's descriptive data and lets it cross Android component or process
 * boundaries as a Parcelable. The data covers names, address, availability, zone and the shape,
 * source and type enums. writeToParcel flattens the fields in a fixed order, and
 * LocationCreator.createFromParcel reads them back in exactly that order, so the two methods must
 * change together. Each nullable nested object or enum is preceded by an int presence flag, 0 for
 * null and 1 for present, and nested models delegate to their own writeToParcel and CREATOR. Plain
 * strings are written directly, because Parcel.writeString accepts null.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingLocation(
    val name: String?,
    val metadata: EChargingLocationMetadata?,
    val member: Boolean?,
    val image: String?,
    val id: String?,
    val description: String?,
    val address: EChargingAddress?,
    val availability: EChargingAvailability?,
    val code: String?,
    val parentShape: EChargingLocationShape?,
    val shape: EChargingLocationShape?,
    val source: EChargingLocationSource?,
    val type: EChargingLocationType?,
    val voiceName: String?,
    val zone: EChargingZone?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: adding, removing or reordering a write without the same
     * change in createFromParcel shifts every later read onto the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadata.writeToParcel(out, flags)
        }
        // The nullable Boolean takes two ints, a presence flag and then 1 or 0 for the value, so
        // member = false writes 1, 0 and member = null writes only 0.
        if (member == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (member) 1 else 0)
        }
        out.writeString(image);
        out.writeString(id)
        out.writeString(description)
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        if (availability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availability.writeToParcel(out, flags)
        }
        out.writeString(code)
        // Enums are written by constant name, which createFromParcel restores with valueOf, a
        // case-sensitive lookup that matches that name exactly.
        if (parentShape == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(parentShape.name)
        }
        if (shape == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(shape.name)
        }
        if (source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(source.name)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(voiceName)
        if (zone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            zone.writeToParcel(out, flags)
        }
    }

    class LocationCreator : Parcelable.Creator<EChargingLocation> {
        /**
         * Each readInt consumes the presence flag that writeToParcel emitted before the same
         * field, and the value itself is read only when that flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): EChargingLocation {
            return EChargingLocation(
                name = parcel.readString(),
                metadata = if (parcel.readInt() == 0) null else EChargingLocationMetadata.CREATOR.createFromParcel(
                    parcel
                ),
                member = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                image = parcel.readString(),
                id = parcel.readString(),
                description = parcel.readString(),
                address = if (parcel.readInt() == 0) null else EChargingAddress.CREATOR.createFromParcel(
                    parcel
                ),
                availability = if (parcel.readInt() == 0) null else EChargingAvailability.CREATOR.createFromParcel(
                    parcel
                ),
                code = parcel.readString(),
                parentShape = if (parcel.readInt() == 0) null else EChargingLocationShape.valueOf(
                    parcel.readString()!!
                ),
                shape = if (parcel.readInt() == 0) null else EChargingLocationShape.valueOf(
                    parcel.readString()!!
                ),
                source = if (parcel.readInt() == 0) null else EChargingLocationSource.valueOf(
                    parcel.readString()!!
                ),
                type = if (parcel.readInt() == 0) null else EChargingLocationType.valueOf(
                    parcel.readString()!!
                ),
                voiceName = parcel.readString(),
                zone = if (parcel.readInt() == 0) null else EChargingZone.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<EChargingLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingLocation> = LocationCreator()
    }
}
