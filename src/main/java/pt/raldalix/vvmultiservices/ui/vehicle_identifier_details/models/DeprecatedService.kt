/*
 * Models a vehicle service entry, mostly with nullable fields, and flattens it into a Parcel and
 * back. Each nullable field is written as a presence int (0 for null, 1 for present) followed by
 * its value. createFromParcel reads the fields in the same sequence, so a field can only be added,
 * removed or reordered by editing both methods in step.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.interactors.vehicle_identifier.models.VehicleServiceType

/**
 * Several properties are var, so an instance can change after it is built; the generated equals
 * and hashCode follow those changes.
 */
data class DeprecatedService(
    val prdServiceId: Int? = null,
    val productId: Int? = null,
    val productDescription: String? = null,
    val paymentTypeId: Int? = null,
    val paymentTypeDescription: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val hasExceptions: Boolean? = null,
    var hasProduct: Boolean? = null,
    val isMainService: Boolean? = null,
    val vehicleServiceType: VehicleServiceType? = null,
    var updateIconState: Boolean = true,
    var position: Int? = null,
    var canBeManagedByUser: Boolean? = null,
    var isServiceFromSplitBillOwner: Boolean? = null,
    var changeStateIsPendingOnAddOn: Boolean? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Inside run, this is the Int value. writeInt returns Unit, which is non-null, so the
        // elvis fallback writes 0 only when the field is null. For example, 7 is written as 1,7
        // and null as 0.
        prdServiceId?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        productId?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeString(productDescription)
        paymentTypeId?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeString(paymentTypeDescription)
        // Dates use writeLong after the int flag, so the reader must call readLong for these two
        // slots.
        startDate?.run {
            writeInt(1)
            writeLong(this)
        } ?: writeInt(0)
        endDate?.run {
            writeInt(1)
            writeLong(this)
        } ?: writeInt(0)
        hasExceptions?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
        hasProduct?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
        isMainService?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
        // After the flag, the enum is stored by its name, which the reader restores through
        // valueOf.
        vehicleServiceType?.run {
            writeInt(1)
            writeString(name)
        } ?: writeInt(0)
        // This flag is non-null, so it is written as a bare 0 or 1 with no presence int. The
        // reader takes one int for it.
        writeInt(if (updateIconState) 1 else 0)
        position?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        canBeManagedByUser?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
        isServiceFromSplitBillOwner?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
        changeStateIsPendingOnAddOn?.run {
            writeInt(1)
            writeInt(if (this) 1 else 0)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeprecatedService> {
        override fun createFromParcel(parcel: Parcel): DeprecatedService {
            // Each "readInt() == 0" consumes a presence flag before the value read. Kotlin
            // evaluates constructor arguments in order, so these reads follow the write sequence
            // one for one.
            return DeprecatedService(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else VehicleServiceType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeprecatedService?> {
            return arrayOfNulls(size)
        }
    }
}
