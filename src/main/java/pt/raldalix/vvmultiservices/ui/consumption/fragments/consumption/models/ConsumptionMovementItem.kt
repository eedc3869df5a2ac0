/*
 * Describes one consumption movement for a service, with its entry and exit points and dates,
 * amount, discounts, payment state and optional electric-charging data. It turns these fields into
 * display text for the period, the route and the charging time. It is Parcelable so it can travel
 * in an Android Parcel: writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order and with the same null flags, or later fields are read from the wrong
 * bytes. Equality, hash code and toString cover every constructor field.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models

import android.os.Parcel
import android.os.Parcelable

import utils.formatDate
import utils.formatWithPattern
import utils.lisbonTimeZone
import utils.portugalZoneId
import utils.toDate

import java.util.Date

/**
 * discountVV, discountVVPercentage and discountBalance are vars yet feed equals and hashCode, so
 * changing them alters the item's hash while it sits in a hashed collection.
 */
class ConsumptionMovementItem(
	val serviceId: Int,
	private val iconBase64: String?,
	private val entryPoint: String,
	private val exitPoint: String,
	val entryDate: Date,
	private val exitDate: Date?,
	val value: Double,
	val iai: Long,
	val identifier: String?,
	val discountValue: Double,
	var discountVV: Double,
	var discountVVPercentage: Double,
	var discountBalance: Double,
	val paymentState: PaymentState,
	val paymentMethodLabel: String,
	val paymentDate: String?,
	val vvEChargingDuration: Int?,
	val vvEChargingStation: String?,
	val vvEChargingKWH: Double?,
	val iconWithoutBackground: String?,
	private val iconWithoutBackgroundId: Int?
) : Parcelable {

	/**
	 * The code is the numeric form used by fromCode, while parcels store the constant name
	 * instead. Renaming a constant therefore changes what parcels hold, whereas changing a code
	 * does not.
	 */
	enum class PaymentState(val code: Int) {
		NOT_PAYED(0),
		PAYED(1),
		PENDING(2);

		companion object PaymentStateLookup {
			/**
			 * Returns the constant whose code matches, e.g. 2 gives PENDING; a code with no match
			 * makes first throw NoSuchElementException.
			 */
			fun fromCode(code: Int): PaymentState {
				return values().first { it.code == code }
			}
		}

	}

	/**
	 * Shows a range only when an exit date exists and differs from the entry date. Date equality
	 * compares exact milliseconds, so an exit one second after entry still gives the two-date
	 * form. Both dates are formatted in the Lisbon time zone.
	 */
	fun getPeriodText(): String {
		return if (exitDate != null && entryDate != exitDate) {
			String.format("%s - %s", entryDate.formatDate(lisbonTimeZone), exitDate.formatDate(lisbonTimeZone))
		} else {
			entryDate.formatDate(lisbonTimeZone)
		}
	}

	/**
	 * Needs both the percentage and the amount to be non-zero: discountVV 1.5 with
	 * discountVVPercentage 0.0 gives false. Negative values also count as discounts.
	 */
	fun hasVvDiscounts(): Boolean {
		return discountVVPercentage != 0.0 && discountVV != 0.0
	}

	fun hasDiscountBalance(): Boolean {
		return discountBalance != 0.0
	}

	fun hasDiscountValue(): Boolean {
		return discountValue != 0.0
	}

	/**
	 * The comparison ignores case, so entry Lisboa and exit LISBOA give just Lisboa. An empty exit
	 * point also gives only the entry point.
	 */
	fun getRouteText(): String {
		return if (
			exitPoint.isNotEmpty()
			&& !entryPoint.equals(exitPoint, true)
		) {
			String.format("%s - %s", entryPoint, exitPoint)
		} else {
			entryPoint
		}
	}

	fun hasAnyDiscount(): Boolean {
		return hasVvDiscounts() || hasDiscountBalance() || hasDiscountValue()
	}

	/**
	 * Converts the duration through toLong, toDate in the Portugal zone and the HH:mm:ss pattern.
	 * A null duration, or a null anywhere in that chain, gives 00:00:00.
	 */
	fun getVvEChargingTimeText(): String {
		return vvEChargingDuration?.toLong()?.toDate(portugalZoneId)?.formatWithPattern("HH:mm:ss") ?: "00:00:00"
	}

	/**
	 * Nullable Int and Double fields are written as a 0 or 1 presence flag, followed by the value
	 * only when present, because Parcel has no nullable primitive writes. Strings and the
	 * Serializable dates carry their own null marker.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(serviceId)
		parcel.writeString(iconBase64)
		parcel.writeString(entryPoint)
		parcel.writeString(exitPoint)
		parcel.writeSerializable(entryDate)
		parcel.writeSerializable(exitDate)
		parcel.writeDouble(value)
		parcel.writeLong(iai)
		parcel.writeString(identifier)
		parcel.writeDouble(discountValue)
		parcel.writeDouble(discountVV)
		parcel.writeDouble(discountVVPercentage)
		parcel.writeDouble(discountBalance)
		// The state is stored by name and read back with valueOf, not with its numeric code.
		parcel.writeString(paymentState.name)
		parcel.writeString(paymentMethodLabel)
		parcel.writeString(paymentDate)
		if (vvEChargingDuration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(vvEChargingDuration)
		}
		parcel.writeString(vvEChargingStation)
		if (vvEChargingKWH == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(vvEChargingKWH)
		}
		parcel.writeString(iconWithoutBackground)
		if (iconWithoutBackgroundId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iconWithoutBackgroundId)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ConsumptionMovementItem> {
		/**
		 * Reads in the same order as writeToParcel. entryPoint, exitPoint and paymentMethodLabel
		 * are asserted non-null with !!, which holds for parcels written by writeToParcel because
		 * those fields are non-null there. Each 0 flag turns into null without reading a value.
		 */
		override fun createFromParcel(parcel: Parcel): ConsumptionMovementItem {
			return ConsumptionMovementItem(
				parcel.readInt(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readSerializable() as Date,
				parcel.readSerializable() as Date?,
				parcel.readDouble(),
				parcel.readLong(),
				parcel.readString(),
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readDouble(),
				PaymentState.valueOf(parcel.readString()!!),
				parcel.readString()!!,
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<ConsumptionMovementItem?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, consistent
	 * with the Double hash codes used below.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is ConsumptionMovementItem)
			return false

		if (serviceId != other.serviceId)
			return false
		if (iconBase64 != other.iconBase64)
			return false
		if (entryPoint != other.entryPoint)
			return false
		if (exitPoint != other.exitPoint)
			return false
		if (entryDate != other.entryDate)
			return false
		if (exitDate != other.exitDate)
			return false
		if (value.compareTo(other.value) != 0)
			return false
		if (iai != other.iai)
			return false
		if (identifier != other.identifier)
			return false
		if (discountValue.compareTo(other.discountValue) != 0)
			return false
		if (discountVV.compareTo(other.discountVV) != 0)
			return false
		if (discountVVPercentage.compareTo(other.discountVVPercentage) != 0)
			return false
		if (discountBalance.compareTo(other.discountBalance) != 0)
			return false
		if (paymentState != other.paymentState)
			return false
		if (paymentMethodLabel != other.paymentMethodLabel)
			return false
		if (paymentDate != other.paymentDate)
			return false
		if (vvEChargingDuration != other.vvEChargingDuration)
			return false
		if (vvEChargingStation != other.vvEChargingStation)
			return false
		if (vvEChargingKWH != other.vvEChargingKWH)
			return false
		if (iconWithoutBackground != other.iconWithoutBackground)
			return false
		if (iconWithoutBackgroundId != other.iconWithoutBackgroundId)
			return false

		return true
	}

	override fun hashCode(): Int {
		var result = serviceId
		result = 31 * result + (iconBase64?.hashCode() ?: 0)
		result = 31 * result + entryPoint.hashCode()
		result = 31 * result + exitPoint.hashCode()
		result = 31 * result + entryDate.hashCode()
		result = 31 * result + (exitDate?.hashCode() ?: 0)
		result = 31 * result + value.hashCode()
		result = 31 * result + iai.hashCode()
		result = 31 * result + (identifier?.hashCode() ?: 0)
		result = 31 * result + discountValue.hashCode()
		result = 31 * result + discountVV.hashCode()
		result = 31 * result + discountVVPercentage.hashCode()
		result = 31 * result + discountBalance.hashCode()
		result = 31 * result + paymentState.hashCode()
		result = 31 * result + paymentMethodLabel.hashCode()
		result = 31 * result + (paymentDate?.hashCode() ?: 0)
		result = 31 * result + (vvEChargingDuration?.hashCode() ?: 0)
		result = 31 * result + (vvEChargingStation?.hashCode() ?: 0)
		result = 31 * result + (vvEChargingKWH?.hashCode() ?: 0)
		result = 31 * result + (iconWithoutBackground?.hashCode() ?: 0)
		result = 31 * result + (iconWithoutBackgroundId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ConsumptionMovementItem(serviceId=$serviceId, iconBase64=$iconBase64, entryPoint=$entryPoint, exitPoint=$exitPoint, entryDate=$entryDate, exitDate=$exitDate, value=$value, IAI=$iai, identifier=$identifier, discountValue=$discountValue, discountVV=$discountVV, discountVVPercentage=$discountVVPercentage, discountBalance=$discountBalance, paymentState=$paymentState, paymentMethodLabel=$paymentMethodLabel, paymentDate=$paymentDate, vvEChargingDuration=$vvEChargingDuration, vvEChargingStation=$vvEChargingStation, vvEChargingKWH=$vvEChargingKWH, iconWithoutBackground=$iconWithoutBackground, iconWithoutBackgroundId=$iconWithoutBackgroundId)"
	}

}
