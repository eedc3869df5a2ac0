/*
 * Keeps a charging power range as two indices into a fixed table of ratings, 0 to 8 by default,
 * and parcels them as two ints, minimum first. Equality and hashing compare only the two indices.
 */
package pt.talrezo.echarging.ui.map.models

import android.os.Parcel
import android.os.Parcelable

class PowerCharging(
    var minPowerIndex:Int = MIN_ZERO,
    var maxPowerIndex:Int = MAX_POWER
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        const val MIN_ZERO = 0
        const val MAX_POWER = 8
    }

    /**
     * Converts an index to kilowatts, so 4 gives 22.0; 0 and any index outside 1 to 8 give 0.0.
     */
    fun getPowerRating(index:Int) : Float {
        return when (index){
            1 -> 3.7f
            2 -> 7.4f
            3 -> 11.0f
            4 -> 22.0f
            5 -> 43.0f
            6 -> 50.0f
            7 -> 125.0f
            8 -> 350.0f
            else -> 0.0f //zero
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerCharging) return false

        if (minPowerIndex != other.minPowerIndex) return false
        if (maxPowerIndex != other.maxPowerIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both indices, so min 0 and max 8 give 31*0+8 = 8.
        var result = minPowerIndex
        result = 31 * result + maxPowerIndex
        return result
    }

    override fun toString(): String {
        return "PowerCharging(minPowerIndex=$minPowerIndex, maxPowerIndex=$maxPowerIndex)"
    }

    class ParcelCreator : Parcelable.Creator<PowerCharging> {
        override fun createFromParcel(input: Parcel) =
            PowerCharging(minPowerIndex = input.readInt(),maxPowerIndex = input.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PowerCharging>(size)
    }

    /**
     * Divides by 1000 in floating point, so 7400 becomes 7.4 instead of being cut down to 7.
     */
    fun toKilowatts(watts: Int): Float = watts / 1000f

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(minPowerIndex)
        output.writeInt(maxPowerIndex)
    }

}
