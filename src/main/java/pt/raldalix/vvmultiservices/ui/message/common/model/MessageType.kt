/*
 * Holds the same code and description shape as the state model, parceled with a presence flag
 * before the optional code.
 */
package pt.raldalix.vvmultiservices.ui.message.common.model

import android.os.Parcel
import android.os.Parcelable

data class MessageType(val code: Int? = null, val description: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Example: code 3 with a null description writes 1, 3, then a null string; the creator reads
     * them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(code)
        }
        writeString(description)
    }

    /**
     * Shows only the description, or an empty string when it is null.
     */
    override fun toString(): String {
        return description ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageType> = MessageTypeCreator()
    }

    class MessageTypeCreator : Parcelable.Creator<MessageType> {
        override fun createFromParcel(parcel: Parcel): MessageType {
            return MessageType(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageType?> {
            return arrayOfNulls(size)
        }
    }
}
