/*
 * Wraps a vehicle category name as a Parcelable value. Its equality, hash and string form all come
 * from the name alone, so a category rebuilt from a parcel matches the original in sets, maps and
 * list lookups.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.models

import android.os.Parcel
import android.os.Parcelable

class InspectionVehicleCategory(private val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InspectionVehicleCategory> {
        override fun createFromParcel(parcel: Parcel): InspectionVehicleCategory {
            return InspectionVehicleCategory(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InspectionVehicleCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        // Two separate instances with the same name compare equal, and hashCode below uses the
        // same field to keep equal objects hashing alike.
        return (other is InspectionVehicleCategory) && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
