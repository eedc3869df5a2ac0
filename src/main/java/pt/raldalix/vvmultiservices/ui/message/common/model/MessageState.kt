/*
 * Holds a code and description pair, apart from the domain MessageState enum that Message uses,
 * and writes it to a Parcel and reads it back by hand.
 */
package pt.raldalix.vvmultiservices.ui.message.common.model

import android.os.Parcel
import android.os.Parcelable

data class MessageState(
        val code: Int? = null,
        val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 stands for a null code; 1 is followed by the value, so the reader knows
        // whether a second int comes.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing description prints as an empty string.
     */
    override fun toString(): String {
        return description ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageState> = MessageStateCreator()
    }

    class MessageStateCreator : Parcelable.Creator<MessageState> {
        override fun createFromParcel(parcel: Parcel): MessageState {
            return MessageState(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageState?> {
            return arrayOfNulls(size)
        }
    }
}
