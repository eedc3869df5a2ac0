/*
 * Holds one message with its optional detail list, domain state and process, and carries it
 * between Android components as a Parcelable. writeToParcel and MessageCreator.createFromParcel
 * must keep the same field order: the plain fields come first, then each nullable part behind a
 * 0/1 presence flag. collectDocuments flattens the documents of all details into a new list that
 * holds the same objects. Because of that, updateDocument can change a document in place.
 */
package pt.raldalix.vvmultiservices.ui.message.common.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import pt.raldalix.domain.repositories.account.enums.MessageProcess
import pt.raldalix.domain.repositories.account.enums.MessageState
import pt.raldalix.vvmultiservices.ui.message.detail.model.MessageDetail
import pt.raldalix.vvmultiservices.ui.message.detail.model.MessageDocument

data class Message(
        val id: Int,
        val processTypeId: Int,
        val title: String,
        val localDateTime: LocalDateTime?,
        val stateDescription: String,
        val messageDetailList: List<MessageDetail>?,
        val messageState: MessageState?,
        val messageProcess: MessageProcess?
) : Parcelable {

    /**
     * False when the detail list is null or empty; otherwise true as soon as one detail reports
     * documents.
     */
    fun hasPendingDetail(): Boolean {
        return messageDetailList?.any { it.hasDocuments() } ?: false
    }

    /**
     * Only the first document with the same documentId changes, and nothing happens when none
     * matches. The change is visible through this Message because the found object is the one held
     * in its detail list.
     */
    fun updateDocument(messageDocument: MessageDocument) {
        collectDocuments().firstOrNull { it.documentId == messageDocument.documentId }?.apply {
            downloadFile = messageDocument.downloadFile
        }
    }

    /**
     * Example: two details with 2 and 1 documents give 3 entries in detail order; a null
     * messageDocuments or null list adds none.
     */
    fun collectDocuments(): List<MessageDocument> {
        return ArrayList<MessageDocument>().apply {
            messageDetailList?.forEach {
                it.messageDocuments?.messageDocumentList?.forEach {
                    add(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeInt(id)
            writeInt(processTypeId)
            writeString(title)
            writeSerializable(localDateTime)
            writeString(stateDescription)
            // 0 marks a null list; 1 is followed by the size and then each detail, so an empty
            // list stays distinct from null.
            if (messageDetailList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(messageDetailList.size)
                messageDetailList.forEach {
                    it.writeToParcel(parcel, i)
                }
            }
            if (messageState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enums travel by name; the reader rebuilds them with valueOf, which throws for an
                // unknown name.
                writeString(messageState.name)
            }
            if (messageProcess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(messageProcess.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = MessageCreator()
    }

    class MessageCreator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Kotlin evaluates arguments left to right, so the reads follow the write order; title
            // and stateDescription are asserted non-null.
            return Message(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                        MessageDetail.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else MessageState.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else MessageProcess.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
