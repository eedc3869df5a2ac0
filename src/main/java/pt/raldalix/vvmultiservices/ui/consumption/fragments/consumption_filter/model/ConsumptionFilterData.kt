/*
 * Holds the filter choices for a consumption list: a date range with its allowed bounds, plus five
 * optional selections, and carries them across Android Parcels. Defaults come from the companion,
 * so a fresh instance spans the 180 days before the companion was initialized, with bounds equal
 * to that range. Each selection is reduced at construction to an id property for callers that need
 * only its key. writeToParcel and ConsumptionFilterDataCreator must handle fields in the same
 * order, and the nested Service, Status and MethodPayment types each supply the creator used
 * during that read.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model

import android.os.Parcel
import android.os.Parcelable

import utils.DateUtils

import common.BaseFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

/**
 * Only these constructor parameters feed the generated equals, hashCode, copy and toString. The id
 * properties in the body play no part in them, but copy recomputes them because it builds a new
 * instance.
 */
data class ConsumptionFilterData(
    val startDate: Long = defaultStartDate,
    val endDate: Long = defaultEndDate,
    val minDate: Long = defaultStartDate,
    val maxDate: Long = defaultEndDate,
    val vehicleIdentifier: VehicleIdentifier? = null,
    val contract: Contract? = null,
    val service: Service? = null,
    val methodPayment: MethodPayment? = null,
    val status: Status? = null
) : BaseFilterData(), FilterData {

    /**
     * Taken from the identifier's expiryTime, not from an id field, and null when no identifier is
     * set. Its setter is private, so only this class can change it later.
     */
    var vehicleId: Long? = vehicleIdentifier?.expiryTime
        private set
    val contractId: Int? = contract?.number
    private var serviceId: Int? = service?.id
    val methodPaymentId: Int? = methodPayment?.id
    val statusId: Int? = status?.id

    // True when the date range differs from its bounds or any other filter is set
    override val isAvailable: Boolean
        get() = startDate != minDate
                || endDate != maxDate
                || vehicleIdentifier != null
                || contract != null
                || service != null
                || methodPayment != null
                || status != null

    /**
     * Unlike isAvailable, this compares against the companion defaults rather than minDate and
     * maxDate.
     */
    val hasDefaultDates
        get() = startDate == defaultStartDate && endDate == defaultEndDate

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConsumptionFilterData> = ConsumptionFilterDataCreator()

        /**
         * Computed once, when the companion is initialized, and then fixed for the life of the
         * process. A process started on day D keeps D minus 180 days even after midnight passes;
         * defaultEndDate likewise stays at that start moment.
         */
        val defaultStartDate: Long =
            DateUtils.getCurrentLocalDateTime()
                .minusDays(180).run(DateUtils::toTimestamp)
        val defaultEndDate: Long =
            DateUtils.getCurrentLocalDateTime()
                .run(DateUtils::toTimestamp)
    }

    /**
     * Zero means the parcelled content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The four dates go first, in the order the creator reads them back into the first four
        // constructor arguments.
        out.writeLong(startDate)
        out.writeLong(endDate)
        out.writeLong(minDate)
        out.writeLong(maxDate)
        if (vehicleIdentifier == null) out.writeInt(0)
        else {
            out.writeInt(1);vehicleIdentifier.writeToParcel(
                out,
                flags
            )
        }
        if (contract == null) out.writeInt(0)
        else {
            out.writeInt(1);contract.writeToParcel(
                out,
                flags
            )
        }
        if (service == null) out.writeInt(0)
        else {
            out.writeInt(1);service.writeToParcel(
                out,
                flags
            )
        }
        if (methodPayment == null) out.writeInt(0)
        else {
            out.writeInt(1);methodPayment.writeToParcel(
                out,
                flags
            )
        }
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1);status.writeToParcel(
                out,
                flags
            )
        }
    }

    class ConsumptionFilterDataCreator: Parcelable.Creator<ConsumptionFilterData> {
        /**
         * Kotlin evaluates arguments left to right, so each read consumes the parcel in the
         * sequence writeToParcel wrote it. A flag of 0 yields null, and any other value hands the
         * bytes that follow to that type's CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): ConsumptionFilterData
                = ConsumptionFilterData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                if(parcel.readInt() == 0) null else VehicleIdentifier.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Contract.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else MethodPayment.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ConsumptionFilterData?>
                = arrayOfNulls(size)
    }

    data class Service(
        val id: Int,
        val description: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(description)
        }

        /**
         * Returns just the description, so anywhere the object is rendered as text shows that name
         * instead of the data class form.
         */
        override fun toString(): String {
            return description
        }

        class ServiceCreator : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                // The !! throws if the parcel holds a null string. writeToParcel writes the
                // non-null description, so a parcel produced by it passes.
                return Service(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Service> = ServiceCreator()
        }
    }

    data class Status(
        val id: Int,
        val label: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(label)
        }

        /**
         * Returns just the label when the status is shown as text.
         */
        override fun toString(): String {
            return label
        }

        class StatusCreator : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // Reads id then label, mirroring writeToParcel; a null string throws here.
                return Status(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Status> = StatusCreator()
        }
    }

    data class MethodPayment(
        val id: Int,
        val label: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(label)
        }

        /**
         * Returns just the label when the payment method is shown as text.
         */
        override fun toString(): String {
            return label
        }

        class MethodPaymentCreator : Parcelable.Creator<MethodPayment> {
            override fun createFromParcel(parcel: Parcel): MethodPayment {
                // Reads id then label, mirroring writeToParcel; a null string throws here.
                return MethodPayment(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MethodPayment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MethodPayment> = MethodPaymentCreator()
        }
    }

}
