/*
 * Carries an alert of a given type, an optional payload and the user it concerns across Android
 * component boundaries by implementing Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order: type name, payload as a generic value, user id, then the nullable
 * user name. CREATOR is what rebuilds instances from a Parcel.
 */
package pt.raldalix.vvmultiservices.ui.awareness.communication_screen.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.domain.repositories.account.enums.ColibriAlertType

data class ColibriAlert(val alertType: ColibriAlertType,
                        val alertData: Any?,
                        val userId: String,
                        val userName: String?): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. valueOf throws if the
     * stored name matches no ColibriAlertType constant, and the !! calls throw on a null type name
     * or user id.
     */
    constructor(parcel: Parcel) : this(
        ColibriAlertType.valueOf(parcel.readString()!!),
        parcel.readValue(ColibriAlert::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertType.name)
        parcel.writeValue(alertData)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColibriAlert> {
        override fun createFromParcel(parcel: Parcel): ColibriAlert {
            return ColibriAlert(parcel)
        }

        override fun newArray(size: Int): Array<ColibriAlert?> {
            return arrayOfNulls(size)
        }
    }
}
