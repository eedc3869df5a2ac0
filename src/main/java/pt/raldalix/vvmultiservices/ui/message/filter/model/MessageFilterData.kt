/*
 * Holds the message filter criteria and parcels them so they can be passed between Android
 * components. Optional criteria default to null, and the date range defaults to a window ending
 * when the companion initialises. isAvailable and isDefaultDateRange compare against those stored
 * defaults. writeToParcel and CREATOR must handle the fields in the same order.
 */
package pt.raldalix.vvmultiservices.ui.message.filter.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageState
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageType

import util.getCurrentLocalDateTime
import util.toEpochMillis

/**
 * Message filter criteria used by the UI.
 */
data class MessageFilterData(
    val processNumber: String? = null,
    val messageType: MessageType? = null,
    val messageState: MessageState? = null,
    val startDate: Long = DEFAULT_START_DATE,
    val endDate: Long = DEFAULT_END_DATE
) : FilterData {

    /**
     * Null when no type is selected; otherwise the type's code.
     */
    val messageTypeId = messageType?.code

    val messageStateId = messageState?.code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processNumber)

        // A 0/1 flag comes before each nullable object so the reader knows whether to parse one.
        if (messageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            messageType
                .writeToParcel(parcel, flags)
        }

        if (messageState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            messageState
                .writeToParcel(parcel, flags)
        }

        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
    }

    override fun describeContents(): Int = 0

    /**
     * True when any criterion differs from its default; for example, changing only startDate still
     * gives true.
     */
    override fun isAvailable(): Boolean = (
        processNumber != null ||
            messageType != null ||
            messageState != null ||
            startDate != DEFAULT_START_DATE ||
            endDate != DEFAULT_END_DATE
        )

    fun isDefaultDateRange() = startDate == DEFAULT_START_DATE && endDate == DEFAULT_END_DATE

    companion object {
        /**
         * Both defaults are computed once, when the companion initialises, so they stay fixed for
         * the process. If that happens at noon, the range runs from noon 365 days earlier to that
         * noon.
         */
        val DEFAULT_START_DATE = getCurrentLocalDateTime().minusDays(365).toEpochMillis()
        val DEFAULT_END_DATE = getCurrentLocalDateTime().toEpochMillis()

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageFilterData> {
            // Reads in writeToParcel's order: string, flag then type, flag then state, start, end.
            override fun createFromParcel(parcel: Parcel): MessageFilterData = MessageFilterData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MessageType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MessageState.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<MessageFilterData?> = arrayOfNulls(size)
        }
    }
}
