/*
 * Carries an inspection type's display text and sort order through Android parcels. The text is
 * written first, then the sort order, and createFromParcel must read them back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.models

import android.os.Parcel
import android.os.Parcelable

class InspectionType(private val text: String, val sortOrder: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(sortOrder)
    }

    override fun toString(): String {
        return text
    }

    companion object CREATOR : Parcelable.Creator<InspectionType> {
        override fun createFromParcel(parcel: Parcel): InspectionType {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return InspectionType(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<InspectionType?> {
            return arrayOfNulls(size)
        }
    }

}
