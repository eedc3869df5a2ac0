/*
 * Pairs a variant code with optional metadata. It parcels them as a presence flag, then the
 * metadata's own fields when present, then the code. CREATOR and writeToParcel must agree on this
 * order, since metadata bytes are read only after a flag of 1.
 */
package pt.talrezo.echarging.linkbeyond.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class representing the E-Charging variant specifications
 */

data class EChargingVariant(
    val metadata: EChargingVariantMetadata?,

    val code: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingVariant> = object: Parcelable.Creator<EChargingVariant> {
            override fun createFromParcel(source: Parcel): EChargingVariant {
                return EChargingVariant(
                    if (source.readInt() == 0) null else EChargingVariantMetadata.CREATOR.createFromParcel(source),
                    source.readString()!!
                )
            }
            override fun newArray(size: Int): Array<EChargingVariant?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Metadata and its flag come before code, mirroring the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (metadata == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        dest.writeString(code)
    }
}
