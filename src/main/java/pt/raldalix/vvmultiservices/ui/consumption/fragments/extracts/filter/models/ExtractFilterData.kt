/*
 * Holds the extract filter's start and end dates as epoch millis together with an optional
 * contract, and round-trips them through a Parcel. writeToParcel and CREATOR must use the same
 * order: start, end, then a 0/1 flag, with the contract following only when the flag is 1. The
 * default dates are computed once, when the companion object initialises. isAvailable and
 * isDefaultRange compare against those fixed values.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models

import android.os.Parcel
import android.os.Parcelable
import base.BaseFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import utils.getCurrentLocalDateTime
import utils.getTodayLocalDateTime
import utils.toMillis

data class ExtractFilterData constructor(
        val startDate: Long = DEFAULT_START_DATE,
        val endDate: Long = DEFAULT_END_DATE,
        val contract: Contract? = null
) : BaseFilterData(), FilterData {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(startDate)
            writeLong(endDate)
            // The flag tells createFromParcel whether to read a contract or return null.
            if (contract == null) writeInt(0) else {
                writeInt(1)
                contract.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Taken once at construction; null when there is no contract.
     */
    val contractId = contract?.number

    override val isAvailable: Boolean
        get() = startDate != DEFAULT_START_DATE || endDate != DEFAULT_END_DATE || contract != null

    val isDefaultRange: Boolean
        get() = startDate == DEFAULT_START_DATE && endDate == DEFAULT_END_DATE

    override fun describeContents() = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtractFilterData> {
            override fun createFromParcel(parcel: Parcel) = ExtractFilterData(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else Contract.CREATOR.createFromParcel(parcel)
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtractFilterData>(size)
        }

        /**
         * The start default is 1095 days before the current date-time, and the end default comes
         * from getTodayLocalDateTime. Neither value moves while the process lives.
         */
        val DEFAULT_START_DATE = getCurrentLocalDateTime().minusDays(1095).toMillis()
        val DEFAULT_END_DATE = getTodayLocalDateTime().toMillis()
    }
}
