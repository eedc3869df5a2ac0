/*
 * Carries two nullable toolbar colours and a required service type id as a Parcelable, so the
 * values can cross component boundaries in a Bundle or Intent. writeToParcel and createFromParcel
 * must handle the three strings in the same order.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are private and exposed only through the getters below. Data-class equality
 * compares all three values.
 */
data class ScheduleVehicleInspectionFragmentStartModel(private val toolbarColor: String?,
                                                       private val toolbarGradientColor: String?,
                                                       private val serviceTypeId: String) : Parcelable {


    fun getServiceTypeId(): String {
        return this.serviceTypeId
    }

    fun getToolbarColor(): String? {
        return this.toolbarColor
    }

    fun getToolbarGradientColor(): String? {
        return this.toolbarGradientColor
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is toolbar colour, gradient colour, then service type id. createFromParcel
     * reads them in this same order, so changing one side alone would swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toolbarColor)
        dest.writeString(this.toolbarGradientColor)
        dest.writeString(this.serviceTypeId)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleVehicleInspectionFragmentStartModel> {
        override fun createFromParcel(source: Parcel): ScheduleVehicleInspectionFragmentStartModel {
            // The third value is asserted non-null and throws if the parcel holds null there.
            // writeToParcel always writes a non-null id because the property is a non-null String.
            return ScheduleVehicleInspectionFragmentStartModel(source.readString(),
                    source.readString(),
                    source.readString()!!)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ScheduleVehicleInspectionFragmentStartModel?> {
            return arrayOfNulls(size)
        }
    }
}
