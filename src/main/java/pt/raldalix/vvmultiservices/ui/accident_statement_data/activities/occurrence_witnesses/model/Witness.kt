package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to store the Witness information
 * @param id : Unique identifier
 * @param name : Witness name
 * @param address : Witness address
 * @param phoneNumber : Witness phone number
 */
data class Witness(
    val id: Int,
    var name: String,
    var address: String,
    var phoneNumber: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Witness> {
            // Reads must follow the order writeToParcel writes: id, name, address, phoneNumber.
            // The non-null assertions throw if a string comes back null, which writeToParcel never
            // writes because all three fields are non-null.
            override fun createFromParcel(parcel: Parcel): Witness {
                return Witness(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Witness?>(size)
        }
    }
}
