/*
 * Wraps an optional payment reference number so it can feed the autocomplete search and be passed
 * between components in a Parcel.
 */
package pt.raldalix.vvmultiservices.ui.account.model.payment

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class PaymentReference(val number: String? = null) : VVAutocompleteSearchListener {

    /**
     * A null number yields an empty string, so callers get text without a null check.
     */
    override fun getNumberOrEmpty(): String = number ?: ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The single field is written as a nullable string, and CREATOR reads it back the same way, so
     * a null number survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReference> = object : Parcelable.Creator<PaymentReference> {
            override fun createFromParcel(parcel: Parcel): PaymentReference =
                    PaymentReference(parcel.readString())

            override fun newArray(size: Int): Array<PaymentReference?> = arrayOfNulls(size)
        }
    }
}
