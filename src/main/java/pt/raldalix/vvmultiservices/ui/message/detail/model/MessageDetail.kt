/*
 * Parcelable model for the full detail of one message: its timestamp, description texts,
 * resolution text with optional URL, an optional document group and three detail strings.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back sequentially by position. The nested MessageDocuments is written inline
 * after a presence flag, so its fields sit between resolutionUrl and description in the stream.
 */
package pt.raldalix.vvmultiservices.ui.message.detail.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class MessageDetail(val localDateTime: LocalDateTime?, val fullDescription: String?, val resolution: String?,
                         val resolutionUrl: String?, val messageDocuments: MessageDocuments?, val description: String?,
                         val contractNumberDetail: String?, val plateNumberDetail: String?, val obUDetail: String?) :
    Parcelable {

    /**
     * Private setters; the item view reads startIndex and endIndex when it builds the link
     * movement method for the full description.
     */
    var startIndex: Int? = null
        private set
    var endIndex: Int? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when messageDocuments and its list are both non-null and the list has at least one
     * element; a null at either level falls through to false.
     */
    fun hasDocuments() = messageDocuments?.messageDocumentList?.isEmpty()?.not() ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // LocalDateTime is stored as a Serializable and cast back on read; a null date round-trips
        // as null.
        parcel.writeSerializable(localDateTime)
        parcel.writeString(fullDescription)
        parcel.writeString(resolution)
        parcel.writeString(resolutionUrl)

        // A 1/0 flag tells the reader whether the nested MessageDocuments fields follow;
        // createFromParcel reads this int before deciding to call
        // MessageDocuments.createFromParcel.
        if (messageDocuments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageDocuments.writeToParcel(parcel, flags)
        }

        parcel.writeString(description)
        parcel.writeString(contractNumberDetail)
        parcel.writeString(plateNumberDetail)
        parcel.writeString(obUDetail)
    }

    companion object CREATOR : Parcelable.Creator<MessageDetail> {
        override fun createFromParcel(parcel: Parcel): MessageDetail {
            return MessageDetail(
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MessageDocuments.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
