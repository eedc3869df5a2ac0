/*
 * Carries an optional outlet type and a mutable selection flag across a Parcel, using the same
 * order as the write: presence flag, name, then selection. createFromParcel reads them back in
 * that order. getIcon gives one drawable per type, and getSelectedIcon picks the on or off variant
 * from isSelected.
 */
package pt.talrezo.echarging.ui.map.models

import android.os.Parcel
import android.os.Parcelable
import pt.talrezo.echarging.ui.filters.enums.PowerOutletTypeEnum
import rm.IconRes

data class PowerOutlet(val type: PowerOutletTypeEnum?, var isSelected: Boolean): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getIcon(): Int? = when(type) {
            PowerOutletTypeEnum.IEC_62196_T2 -> IconRes.ic_type2
            PowerOutletTypeEnum.IEC_62196_T2_COMBO -> IconRes.ic_combo
            PowerOutletTypeEnum.CHADEMO -> IconRes.ic_chademo
            else -> null
    }

    /**
     * isSelected is read at call time, so flipping the var changes the icon returned by the next
     * call. Only three types have icons; any other type, or null, gives null.
     */
    fun getSelectedIcon(): Int? = when(type) {
        PowerOutletTypeEnum.IEC_62196_T2 -> if(isSelected) IconRes.ic_type2_on else IconRes.ic_type2_off
        PowerOutletTypeEnum.IEC_62196_T2_COMBO -> if(isSelected) IconRes.ic_combo_on else IconRes.ic_combo_off
        PowerOutletTypeEnum.CHADEMO -> if(isSelected) IconRes.ic_chademo_on else IconRes.ic_chademo_off
        else -> null
    }

    companion object CREATOR : Parcelable.Creator<PowerOutlet> {
        override fun createFromParcel(parcel: Parcel): PowerOutlet {
            // As in writeToParcel, the presence int decides whether a name is read. The selection
            // int is read last because arguments run left to right.
            return PowerOutlet(
                if(parcel.readInt() != 0) PowerOutletTypeEnum.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PowerOutlet?> {
            return arrayOfNulls(size)
        }
    }
}
