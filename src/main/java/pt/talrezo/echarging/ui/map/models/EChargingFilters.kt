/*
 * Bundles the map's charging filters (a power range, outlet and location lists, and an optional
 * id) and sends them through an Android Parcel. Each nullable field is written as a 0 or 1 flag.
 * Each list adds a size before its elements, which are written and read by their own classes'
 * parcel code. The reader must consume ints in exactly the write order, or later fields pick up
 * wrong values.
 */
package pt.talrezo.echarging.ui.map.models

import android.os.Parcel
import android.os.Parcelable

data class EChargingFilters(
    var powerCharging:PowerCharging? = PowerCharging(),
    var powerOutletList: List<PowerOutlet>? = listOf(),
    var powerChargingLocationsList: List<PowerChargingLocation>? = listOf(),
    var eChargingId: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<EChargingFilters> {
        override fun createFromParcel(input: Parcel) =
            EChargingFilters(
                powerCharging = if (input.readInt() == 0) null else PowerCharging.CREATOR.createFromParcel(input),
                powerOutletList = if(input.readInt()==0) null else input.readInt().let { size -> ArrayList<PowerOutlet>(size).apply { repeat(size) { this.add(PowerOutlet.CREATOR.createFromParcel(input)) } } },
                powerChargingLocationsList = if(input.readInt() == 0) null else input.readInt().let { size -> ArrayList<PowerChargingLocation>(size).apply { repeat(size) { this.add(PowerChargingLocation.CREATOR.createFromParcel(input)) } } },
                eChargingId = if (input.readInt() == 0) null else input.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<EChargingFilters>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        if(powerCharging==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            // The nested object's two ints follow the flag directly, with no length prefix, which
            // matches PowerCharging.CREATOR on the read side.
            powerCharging?.writeToParcel(output,flags)
        }

        if(powerOutletList==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            powerOutletList?.let {
                output.writeInt(it.size)
                it.forEach { powerOutlet -> powerOutlet.writeToParcel(output, flags) }
            }
        }

       if(powerChargingLocationsList==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            powerChargingLocationsList?.let {
                output.writeInt(it.size)
                it.forEach { powerChargingLocation -> powerChargingLocation.writeToParcel(output, flags) }
            }
        }

        if(eChargingId==null){
            output.writeInt(0)
        }else{
            output.writeInt(1)
            output.writeInt(eChargingId!!)
        }
    }

}
