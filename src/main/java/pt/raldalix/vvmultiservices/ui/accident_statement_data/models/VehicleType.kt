/*
 * Pairs an optional numeric code with a name and carries both across Android Parcels. The code is
 * written after an int presence flag, then the name, and VehicleTypeCreator reads them in that
 * same order. toString yields only the name.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The default code is 0, not null, so a default instance writes the flag 1 followed by 0.
 */
class VehicleType(
    val code: Int? = 0,

    val name: String = ""

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleType> = VehicleTypeCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a plain
        // VehicleType.
        if (javaClass != other?.javaClass) return false

        other as VehicleType

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Presence flag followed by the code when it is set
            if (code == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(code)
            }
            writeString(name)
        }
    }

    class VehicleTypeCreator : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(incoming: Parcel): VehicleType {

            incoming.run {
                return VehicleType(
                    code = when (readInt()) {
                        0 -> null
                        else -> readInt()
                    },
                    name = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }

    }
}
