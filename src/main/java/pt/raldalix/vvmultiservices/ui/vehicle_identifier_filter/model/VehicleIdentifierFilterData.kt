/*
 * Holds the optional selections used to filter vehicle identifiers and carries them between
 * Android components as a Parcelable. Seven nullable selections come in through the constructor,
 * each defaulting to null, and the numeric codes beside them are derived once at construction.
 * writeToParcel and CREATOR.createFromParcel must walk the same seven fields in the same order,
 * each preceded by a presence marker. Only the selections travel through the parcel, and the
 * constructor rebuilds the codes on read.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierClassType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierModalityType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierTagType

data class VehicleIdentifierFilterData(
    val vehicleIdentifier: VehicleIdentifier? = null,
    val contract: Contract? = null,
    val vehicleIdentifierTagType: VehicleIdentifierTagType? = null,
    val vehicleIdentifierModalityType: VehicleIdentifierModalityType? = null,
    val vehicleIdentifierPaymentType: VehicleIdentifierPaymentType? = null,
    val paymentReference: PaymentReference? = null,
    val vehicleIdentifierClassType: VehicleIdentifierClassType? = null
) : FilterData {
    /**
     * Derived values are fixed when the instance is built; copy() reruns the primary constructor,
     * so a copy's codes follow its new selections.
     */
    val identifierId: Long? = vehicleIdentifier?.numericId?.toLong()
    val contractId: Int? = contract?.number
    val tagTypeCode: Int? = vehicleIdentifierTagType?.id
    val modalityTypeCode: Int? = vehicleIdentifierModalityType?.id
    val paymentTypeCode: Int? = vehicleIdentifierPaymentType?.id
    /**
     * Parses the reference's number text; a blank or non-numeric value such as "12a" gives null,
     * while "12.50" gives 12.5.
     */
    val referenceAmount: Double? = paymentReference?.number?.toDoubleOrNull()
    val classTypeCode: Int? = vehicleIdentifierClassType?.id

    // True when any filter value is set.
    override val isAvailable: Boolean
        get() {
            // The identifier is tested through identifierId, so a selected identifier whose
            // numericId is null leaves this false when nothing else is set; the other six
            // selections are tested as objects, not by their codes.
            return identifierId != null || contract != null || vehicleIdentifierTagType != null ||
                    vehicleIdentifierModalityType != null || vehicleIdentifierPaymentType != null ||
                    paymentReference != null || vehicleIdentifierClassType != null
        }

    /**
     * Returns 0, flagging no special contents for the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each selection is written as an int marker, 0 for null or 1 followed by the object's own
        // parcel data; createFromParcel reads them back in exactly this order, so reordering or
        // adding a field here must be mirrored there.
        if (vehicleIdentifier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleIdentifier.writeToParcel(out, flags)
        }
        if (contract == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contract.writeToParcel(out, flags)
        }
        if (vehicleIdentifierTagType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleIdentifierTagType.writeToParcel(out, flags)
        }
        if (vehicleIdentifierModalityType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleIdentifierModalityType.writeToParcel(out, flags)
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
        if (vehicleIdentifierClassType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleIdentifierClassType.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VehicleIdentifierFilterData> {
        override fun createFromParcel(`in`: Parcel): VehicleIdentifierFilterData {
            // Named arguments are evaluated in written order, so each readInt marker is consumed
            // right before the nested object it guards, matching writeToParcel; a marker of 0
            // skips reading that object and leaves the selection null.
            return VehicleIdentifierFilterData(
                vehicleIdentifier = if (`in`.readInt() == 0) null else VehicleIdentifier.CREATOR.createFromParcel(`in`),
                contract = if (`in`.readInt() == 0) null else Contract.CREATOR.createFromParcel(`in`),
                vehicleIdentifierTagType = if (`in`.readInt() == 0) null else VehicleIdentifierTagType.CREATOR.createFromParcel(`in`),
                vehicleIdentifierModalityType = if (`in`.readInt() == 0) null else VehicleIdentifierModalityType.CREATOR.createFromParcel(`in`),
                vehicleIdentifierPaymentType = if (`in`.readInt() == 0) null else VehicleIdentifierPaymentType.CREATOR.createFromParcel(`in`),
                paymentReference = if (`in`.readInt() == 0) null else PaymentReference.CREATOR.createFromParcel(`in`),
                vehicleIdentifierClassType = if (`in`.readInt() == 0) null else VehicleIdentifierClassType.CREATOR.createFromParcel(`in`)
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<VehicleIdentifierFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
