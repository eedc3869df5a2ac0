/*
 * Holds the optional criteria for filtering associated users as a parcelable value and derives one
 * lookup value from each criterion that is set. Only the five constructor properties are
 * parcelled, so the derived values are recomputed whenever an instance is created or restored.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_filter.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUserStatus
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType

@Parcelize
data class AssociatedUserFilterData(
        val associatedUser: AssociatedUser? = null,
        val contract: Contract? = null,
        val associatedUserStatus: AssociatedUserStatus? = null,
        val vehicleIdentifierPaymentType: VehicleIdentifierPaymentType? = null,
        val paymentReference: PaymentReference? = null
) : FilterData, Parcelable {
    /**
     * Taken from the user's email, so a user without an email gives null here and is then ignored
     * by isAvailable.
     */
    val userKey = associatedUser?.email
    val contractNumber = contract?.number
    val statusCode = associatedUserStatus?.code
    val paymentTypeCode = vehicleIdentifierPaymentType?.id
    /**
     * Parses the reference number as a Double. For example, "12.5" gives 12.5, while non-numeric
     * text or a missing reference or number gives null.
     */
    val paymentAmount = paymentReference?.number?.toDoubleOrNull()

    // True when at least one filter criterion is set.
    override fun isAvailable(): Boolean =
            userKey != null
                    || contract != null
                    || associatedUserStatus != null
                    || vehicleIdentifierPaymentType != null
                    || paymentReference != null
}
