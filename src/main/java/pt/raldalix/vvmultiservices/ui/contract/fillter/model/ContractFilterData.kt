/*
 * Holds the contract filter's selected values and period, derives the request values from them,
 * and writes and reads itself through a Parcel. Every object field defaults to null. The period
 * defaults to a range computed once, when the companion is initialized. isAvailable and
 * isDefaultPeriod compare against those same defaults, so a filter built only from defaults counts
 * as empty.
 */
package pt.raldalix.vvmultiservices.ui.contract.fillter.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.Email
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import utils.getCurrentLocalDateTime
import utils.toEpochMillis
import utils.toStartOfDay

data class ContractFilterData(
    val contract: Contract? = null,
    val vehicleIdentifierPaymentType: VehicleIdentifierPaymentType? = null,
    val paymentReference: PaymentReference? = null,
    val email: Email? = null,
    val startDate: Long = defaultStartDate,
    val endDate: Long = defaultEndDate
) : FilterData {

    val contractId = contract?.number

    val paymentTypeId = vehicleIdentifierPaymentType?.id

    /**
     * Parses the payment reference number: "12.50" gives 12.5, while a non-numeric value such as
     * "12a" gives null.
     */
    val amount: Double? = paymentReference?.number?.toDoubleOrNull()

    val emailAddress = email?.email

    val isDefaultPeriod: Boolean
        get() = startDate == defaultStartDate && endDate == defaultEndDate

    /**
     * True as soon as any object field is set or either date differs from its default; a filter
     * with every value at its default reports false.
     */
    override fun isAvailable(): Boolean =
        contract != null || vehicleIdentifierPaymentType != null || paymentReference != null || email != null
                || startDate != defaultStartDate || endDate != defaultEndDate

    override fun describeContents(): Int = 0

    /**
     * Each nullable object is written as an int flag, 0 for null or 1 followed by the object
     * itself, and the two dates come last. createFromParcel reads in exactly this order, so any
     * change here must be matched there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (contract == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contract.writeToParcel(out, flags)
        }
        if (vehicleIdentifierPaymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleIdentifierPaymentType.writeToParcel(out, flags)
        }
        if (paymentReference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentReference.writeToParcel(out, flags)
        }
        if (email == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            email.writeToParcel(out, flags)
        }
        out.writeLong(startDate)
        out.writeLong(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractFilterData> = object : Parcelable.Creator<ContractFilterData> {
            override fun createFromParcel(parcel: Parcel): ContractFilterData {
                return with(parcel) {
                    ContractFilterData(
                        contract = if (readInt() == 0) null else Contract.CREATOR.createFromParcel(this),
                        vehicleIdentifierPaymentType = if (readInt() == 0) null else VehicleIdentifierPaymentType.CREATOR.createFromParcel(this),
                        paymentReference = if (readInt() == 0) null else PaymentReference.CREATOR.createFromParcel(this),
                        email = if (readInt() == 0) null else Email.CREATOR.createFromParcel(this),
                        startDate = readLong(),
                        endDate = readLong()
                    )
                }
            }

            override fun newArray(size: Int): Array<ContractFilterData?> = arrayOfNulls(size)
        }

        /**
         * Both values are fixed when the companion is initialized. The default end is therefore
         * that moment, not the time a filter is built, and filters created later with default
         * dates still equal these values.
         */
        val defaultStartDate: Long
        val defaultEndDate: Long

        // Default period: start of today in the year 1990 up to now
        init {
            val defaultStartDateTime = getCurrentLocalDateTime().toStartOfDay().withYear(1990)
            defaultStartDate = defaultStartDateTime.toEpochMillis()
            defaultEndDate = getCurrentLocalDateTime().toEpochMillis()
        }
    }
}
