/*
 * Parcelable group of message documents with an optional header, an optional description and an
 * optional list. The Parcel layout is header, description, a presence flag and, when the list is
 * non-null, a count followed by each document's fields inline. equals and hashCode cover all three
 * fields; list equality compares elements in order through MessageDocument.equals.
 */
package pt.raldalix.vvmultiservices.ui.message.detail.model

import android.os.Parcel
import android.os.Parcelable

data class MessageDocuments(val header: String?, val description: String?, val messageDocumentList: List<MessageDocument>?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDocuments) return false

        if (header != other.header) return false
        if (description != other.description) return false
        if (messageDocumentList != other.messageDocumentList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (messageDocumentList?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(description)

        // The flag separates a null list from an empty one: null writes 0, while an empty list
        // writes 1 and a size of 0 and is restored as an empty ArrayList.
        if (messageDocumentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageDocumentList.size)
            messageDocumentList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MessageDocuments> {
        override fun createFromParcel(parcel: Parcel): MessageDocuments {
            val header = parcel.readString()
            val description = parcel.readString()
            val messageDocumentList: ArrayList<MessageDocument>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the stored count, and repeat reads exactly that many
                // documents, each consuming its own fields from the current parcel position. A
                // count that does not match what was written would misalign every read after it.
                ArrayList<MessageDocument>(size).apply {
                    repeat(size) {
                        add(MessageDocument.createFromParcel(parcel))
                    }
                }
            }

            return MessageDocuments(
                header,
                description,
                messageDocumentList
            )
        }

        override fun newArray(size: Int): Array<MessageDocuments?> {
            return arrayOfNulls(size)
        }
    }
}
