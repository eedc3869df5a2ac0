/*
 * Bundles an IBAN, direct-debit details, payment method, contract, phone number and electric usage
 * data into one Parcelable. writeToParcel writes the parts in sequence and puts a 0/1 presence
 * marker before every nested object, then calls that object's own writeToParcel for its body.
 * OnboardingInfoModelCreator reads the same sequence back through each nested CREATOR. A Parcel
 * has no field names, so one misplaced read shifts every later value, and any field change must be
 * made in both places.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod

/**
 * Five fields are var and can be reassigned after construction. electricUsageData is a val and is
 * fixed when the object is built.
 */
data class OnboardingInfoModel(
    var iban: String? = null,
    var debitDirect: DebitDirectInfo? = null,
    var paymentMethod: PaymentMethod? = null,
    var contract: Contract? = null,
    var phoneNumber: String? = null,
    val electricUsageData: ElectricUsageData? = null
) : Parcelable {
    override fun toString(): String {
        return "OnboardingInfoModel(" +
                "iban=$iban, " +
                "debitDirect=$debitDirect, " +
                "paymentMethod=$paymentMethod, " +
                "contract=$contract, " +
                "phoneNumber=$phoneNumber, " +
                "electricUsageData=$electricUsageData)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(iban)
            if (debitDirect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The safe call is needed because debitDirect is a mutable property, and Kotlin
                // does not smart-cast it after the null check. The same applies to paymentMethod
                // and contract.
                debitDirect?.writeToParcel(this, flags)
            }
            if (paymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentMethod?.writeToParcel(this, flags)
            }
            if (contract == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contract?.writeToParcel(this, flags)
            }
            writeString(phoneNumber)
            if (electricUsageData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // No safe call is needed here: electricUsageData is a val, so the null check above
                // smart-casts it.
                electricUsageData.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingInfoModel> = OnboardingInfoModelCreator()
    }

    class OnboardingInfoModelCreator : Parcelable.Creator<OnboardingInfoModel> {

        override fun createFromParcel(parcel: Parcel): OnboardingInfoModel {
            return OnboardingInfoModel(
                iban = parcel.readString(),
                debitDirect = if (parcel.readInt() == 0) null else DebitDirectInfo.CREATOR.createFromParcel(parcel),
                paymentMethod = if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
                contract = if (parcel.readInt() == 0) null else Contract.CREATOR.createFromParcel(parcel),
                phoneNumber = parcel.readString(),
                electricUsageData = if (parcel.readInt() == 0) null else ElectricUsageData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingInfoModel?> {
            return arrayOfNulls(size)
        }

    }

}
