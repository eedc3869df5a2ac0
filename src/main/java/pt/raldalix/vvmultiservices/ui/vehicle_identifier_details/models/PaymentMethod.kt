/*
 * Holds one payment option, with mostly nullable fields, and moves it between Android components
 * as a Parcel. It also supplies the text shown for it in an autocomplete search list. The reader
 * consumes values by position, so writeToParcel and the private Parcel constructor must handle the
 * fields in the same order with the same markers. Each nullable enum or Boolean is preceded by an
 * int flag: 0 for null, 1 for present.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class PaymentMethod(
        val label: String?,
        val shortLabel: String?,
        val paymentType: PaymentType?,
        val isCurrentPaymentMethod: Boolean?,
        val reference: String?,
        val isValid: Boolean,
        val iban: String?,
        val supplyActive: Boolean?
) : VVAutocompleteSearchListener, Parcelable {
    /**
     * Builds the label, then in parentheses the localized reference-number text read through the
     * application context, followed by the reference, or an empty string when the reference is
     * null.
     */
    override fun displayLabel(): String {
        return "${label} (${VVMultiservicesApplication.getContext().getString(R.string.reference_number)} ${reference ?: ""})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object :
                Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod =
                    PaymentMethod(parcel)

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the exact order writeToParcel writes. A flag of 0 means no payload follows, so the
     * payload read is skipped; for example, a null supplyActive is stored as a single 0.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.label)
        parcel.writeString(this.shortLabel)
        if (this.paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // PaymentType constant makes reading parcels written before the rename fail.
            parcel.writeString(this.paymentType.name)
        }
        if (this.isCurrentPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isCurrentPaymentMethod) 1 else 0)
        }
        parcel.writeString(this.reference)
        parcel.writeInt(if (this.isValid) 1 else 0)
        parcel.writeString(this.iban)
        if (this.supplyActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.supplyActive) 1 else 0)
        }
    }
}
