/*
 * Holds one vehicle's id, position, name, plate and type, and carries it across Android Parcels.
 * equals and hashCode cover the same five fields, so equal vehicles hash alike. writeToParcel and
 * VehicleCreator must write and read these fields in the same order, with the type handled by
 * VehicleType's own parcel format.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.vehicles.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.VehicleType

class Vehicle(
    val id: String,
    val vehiclePos: Int,
    val name: String,
    val plate: String,
    val vehicleType: VehicleType
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vehicle) return false

        if (id != other.id) return false
        if (vehiclePos != other.vehiclePos) return false
        if (name != other.name) return false
        if (plate != other.plate) return false
        if (vehicleType != other.vehicleType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // vehiclePos is already an Int, so it is folded into the 31-multiplier hash directly,
        // without calling hashCode.
        result = 31 * result + vehiclePos
        result = 31 * result + name.hashCode()
        result = 31 * result + plate.hashCode()
        result = 31 * result + vehicleType.hashCode()
        return result
    }

    override fun toString(): String {
        // vehiclePos is printed under the label vehiclePosOnAccidentStatement.
        return "Vehicle(id=$id, vehiclePosOnAccidentStatement=$vehiclePos, name=$name, plate=$plate, vehicleType=$vehicleType)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(vehiclePos)
        dest.writeString(name)
        dest.writeString(plate)
        // The type's data follows the plate and is read back by VehicleType.CREATOR, so both sides
        // must agree on its layout.
        this.vehicleType.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Vehicle> = VehicleCreator()
    }


    class VehicleCreator : Parcelable.Creator<Vehicle> {

        /**
         * Reads in the write order. Each !! would throw on a null string, but writeToParcel only
         * writes these non-null fields.
         */
        override fun createFromParcel(inParcel: Parcel) = Vehicle(
            id = inParcel.readString()!!,
            vehiclePos = inParcel.readInt(),
            name = inParcel.readString()!!,
            plate = inParcel.readString()!!,
            vehicleType = VehicleType.CREATOR.createFromParcel(inParcel)
        )

        override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
    }

}
