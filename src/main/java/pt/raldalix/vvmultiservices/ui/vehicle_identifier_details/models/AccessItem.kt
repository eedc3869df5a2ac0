/*
 * Describes one access entry for display and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order and CREATOR.createFromParcel
 * reads them back in that same order, so the two must always change together. The nullable
 * updating flag is preceded by a presence int, and the enum travels by name.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType

data class AccessItem(
        val subTitle: String? = null,
        val subTitleSecondLine: String? = null,
        val updating: Boolean? = false,
        val accessItemType: AccessItemType,
        val clickable: Boolean = true,
        val isDigitalService: Boolean = false,
        val secondSubTitle: String? = null,
        val knowMoreFlag: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        parcel.writeString(subTitleSecondLine)
        // A nullable Boolean is written as a presence int, then its value: null gives 0, false
        // gives 1,0 and true gives 1,1.
        updating?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // The enum is stored by name; valueOf on read throws if the name is not a constant of
        // AccessItemType.
        parcel.writeString(accessItemType.name)
        parcel.writeInt(if (clickable) 1 else 0)
        parcel.writeInt(if (isDigitalService) 1 else 0)
        parcel.writeString(secondSubTitle)
        parcel.writeInt(if (knowMoreFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessItem> {
        override fun createFromParcel(parcel: Parcel): AccessItem {
            // The arguments are positional and consume the parcel in write order, so any
            // reordering shifts every later read.
            return AccessItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    AccessItemType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AccessItem?> {
            return arrayOfNulls(size)
        }
    }
}
