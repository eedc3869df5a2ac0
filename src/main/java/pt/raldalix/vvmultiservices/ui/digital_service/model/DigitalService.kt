/*
 * Holds one digital service entry for display and moves it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the six fields in the same
 * order (id, description, service type, image, active, onboarding flag), because the parcel is
 * read strictly in sequence.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import pt.raldalix.domain.repositories.mobility.enums.VVMServiceTypeEntity

data class DigitalService(
    val id: Int?,
    val description: String?,
    val vvMServiceType: VVMServiceTypeEntity?,
    @DrawableRes val imageResource: Int?,
    var active: Boolean,
    val isEChargingOnBoardingRequired: Boolean?
) : Parcelable {

    /**
     * Exposes the id only when the service type's isVVElectric returns true; a null type or any
     * other type gives null, even when id is set.
     */
    fun getVisibleId(): Int? {
        return id.takeIf { vvMServiceType?.isVVElectric() == true }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalService> {
            // Each nullable field is read as a presence flag and then its value: the ints 1, 5
            // give id 5, while a lone 0 gives null without reading a value. The type is restored
            // by enum name, so valueOf throws on a name that is not in VVMServiceTypeEntity.
            override fun createFromParcel(parcel: Parcel): DigitalService = DigitalService(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else VVMServiceTypeEntity.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<DigitalService?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(description)
        if (vvMServiceType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(vvMServiceType.name)
        }
        if (imageResource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageResource)
        }
        out.writeInt(if (active) 1 else 0)
        if (isEChargingOnBoardingRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEChargingOnBoardingRequired) 1 else 0)
        }
    }
}
