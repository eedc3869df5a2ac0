/*
 * Holds a user's chosen charging filter options and carries them through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: userId, the two nullable
 * indices, then the two string lists.
 */
package pt.talrezo.echarging.ui.map.models

import android.os.Parcel
import android.os.Parcelable

data class CustomOptionsECharging(
    val userId: String? = null,
    var selectedMinChargingPowerIndex : Int? = null,
    var selectedMaxChargingPowerIndex : Int? = null,
    var selectedPowerOutletList : List<String>? = emptyList(),
    var selectedPowerChargingLocationList: List<String>? = emptyList()) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CustomOptionsECharging> {



        /**
         * Arguments are evaluated in written order, so each readInt consumes exactly what
         * writeToParcel wrote. A 0 flag means null with no value after it, and a 1 flag is
         * followed by the index, so 1 then 4 gives 4.
         */
        override fun createFromParcel(input: Parcel) =
            CustomOptionsECharging(
                userId = input.readString(),
                selectedMinChargingPowerIndex = if (input.readInt() == 0) null else input.readInt(),
                selectedMaxChargingPowerIndex = if (input.readInt() == 0) null else input.readInt(),
                selectedPowerOutletList = input.createStringArrayList(),
                selectedPowerChargingLocationList = input.createStringArrayList()
            )

        override fun newArray(size: Int) = arrayOfNulls<CustomOptionsECharging>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(userId)
        // A flag int comes before each nullable index because a plain int cannot carry null.
        if(selectedMinChargingPowerIndex==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            output.writeInt(selectedMinChargingPowerIndex!!)
        }
        if(selectedMaxChargingPowerIndex==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            output.writeInt(selectedMaxChargingPowerIndex!!)
        }
        output.writeStringList(selectedPowerOutletList)
        output.writeStringList(selectedPowerChargingLocationList)
    }
}
