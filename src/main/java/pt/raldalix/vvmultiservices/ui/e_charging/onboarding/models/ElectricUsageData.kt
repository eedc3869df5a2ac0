/*
 * Carries two optional numeric ids through a Parcel. Each value is preceded by a presence int so
 * that null survives, since Parcel.writeInt takes only a non-null Int. The writer and
 * ElectricUsageDataCreator must keep the same order: the cycle marker and value, then the tariff
 * marker and value.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models

import android.os.Parcel
import android.os.Parcelable

data class ElectricUsageData(
    val ecochoiceCycleTypeId: Int? = null,
    val ecochoiceTariffTypeId: Int? = null,
) : Parcelable {

    override fun toString(): String {
        return "ElectricUsageData(ecochoiceCycleTypeId=$ecochoiceCycleTypeId, " +
                "ecochoiceTariffTypeId=$ecochoiceTariffTypeId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Example: with cycle 3 and tariff null, the writer emits 1, 3, 0. The reader sees 1
            // and takes 3, then sees 0 and leaves tariff null.
            if (ecochoiceCycleTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ecochoiceCycleTypeId)
            }
            if (ecochoiceTariffTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ecochoiceTariffTypeId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElectricUsageData> = ElectricUsageDataCreator()
    }

    class ElectricUsageDataCreator : Parcelable.Creator<ElectricUsageData> {
        override fun createFromParcel(parcel: Parcel): ElectricUsageData {
            return ElectricUsageData(
                ecochoiceCycleTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                ecochoiceTariffTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ElectricUsageData?> {
            return arrayOfNulls(size)
        }

    }

}
