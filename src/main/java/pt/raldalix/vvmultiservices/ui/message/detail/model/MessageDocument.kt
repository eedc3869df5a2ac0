/*
 * Parcelable model for one attached document, holding its id, name, creation time, type, client
 * flag and DownloadFile. The availability property builds a DocumentAvailability from the negated
 * client flag and the id. equals and hashCode use all six constructor fields. The Parcel layout is
 * id, name, date, type name, client as an int, then the DownloadFile's own fields inline, and
 * createFromParcel reads them back in that order.
 */
package pt.raldalix.vvmultiservices.ui.message.detail.model

import android.os.Parcel
import android.os.Parcelable
import document.DocumentAvailability
import java.time.LocalDateTime
import pt.raldalix.vvmultiservices.ui.common.download_file.model.DownloadFile
import pt.raldalix.vvmultiservices.ui.message.common.enum_.MessageDocumentType

data class MessageDocument(val id: String?, val name: String, val createdLocalDateTime: LocalDateTime?,
                           val messageDocumentType: MessageDocumentType, val client: Boolean, var downloadFile: DownloadFile) :
    Parcelable {

    /**
     * Computed on each access rather than stored; a client document (client = true) passes false
     * as the first argument.
     */
    val availability
        get() = DocumentAvailability(!client, id)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDocument) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (createdLocalDateTime != other.createdLocalDateTime) return false
        if (messageDocumentType != other.messageDocumentType) return false
        if (client != other.client) return false
        // Because downloadFile is a var, reassigning it changes both equals and hashCode for the
        // same instance.
        if (downloadFile != other.downloadFile) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (createdLocalDateTime?.hashCode() ?: 0)
        result = 31 * result + messageDocumentType.hashCode()
        // The Boolean contributes 1 or 0, and null fields contribute 0, following the
        // 31-multiplier pattern.
        result = 31 * result + (if (client) 1 else 0)
        result = 31 * result + downloadFile.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(createdLocalDateTime)
        // The enum is stored by its constant name; on read, enumValueOf throws
        // IllegalArgumentException if the name matches no constant, and the !! on name or type
        // throws when the string is null.
        parcel.writeString(messageDocumentType.name)
        parcel.writeInt(if (client) 1 else 0)
        // DownloadFile writes its fields inline with no class marker, so the reader must call
        // DownloadFile.createFromParcel at exactly this position.
        downloadFile.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MessageDocument> {
        override fun createFromParcel(parcel: Parcel): MessageDocument {
            return MessageDocument(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime?,
                enumValueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                DownloadFile.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MessageDocument?> {
            return arrayOfNulls(size)
        }
    }
}
