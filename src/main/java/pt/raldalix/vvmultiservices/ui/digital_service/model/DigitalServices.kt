/*
 * Groups a titled set of digital services with the user, access items and user type, and decides
 * which services and which state the card shows. The private active flag is combined with
 * userType.isEnabled into three exclusive states: active, inactive for the user, and user type
 * disabled. getFilteredServices and the view rely on these states. The Parcelable code writes and
 * reads the seven fields in one fixed order.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.account.user.enums.UserType
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem
import utils.DigitalServiceListUtils

data class DigitalServices(
    val title: String,
    val associatedUser: AssociatedUser?,
    val digitalServiceList: List<DigitalService>,
    private val active: Boolean,
    val accessItemList: List<AccessItem>,
    val userType: UserType,
    val hasValidPaymentMethods: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalServices> {
            // Each list is rebuilt by reading its size and then that many elements in turn, so an
            // empty list reads just a 0. The nested creators read their own fields from the same
            // parcel, so the order must match writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel) = DigitalServices(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AssociatedUser.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { DigitalService.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                List(parcel.readInt()) { AccessItem.CREATOR.createFromParcel(parcel) },
                UserType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DigitalServices?>(size)
        }
    }

    override fun describeContents() = 0

    // Lists are written as their size followed by each element
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        if (this.associatedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.associatedUser.writeToParcel(out, flags)
        }
        out.writeInt(this.digitalServiceList.size)
        for (service in this.digitalServiceList) {
            service.writeToParcel(out, flags)
        }
        out.writeInt(if (this.active) 1 else 0)
        out.writeInt(this.accessItemList.size)
        for (item in this.accessItemList) {
            item.writeToParcel(out, flags)
        }
        out.writeString(this.userType.name)
        out.writeInt(if (this.hasValidPaymentMethods) 1 else 0)
    }

    /**
     * A disabled user type is checked first, so it wins whatever active is. For example, an
     * enabled type with active false falls to filterForInactiveUser, and only an enabled type with
     * active true returns the list unfiltered.
     */
    fun getFilteredServices(): List<DigitalService> = when {
        !isUserTypeEnabled -> DigitalServiceListUtils.filterForDisabledUser(digitalServiceList)
        isActive -> digitalServiceList
        else -> DigitalServiceListUtils.filterForInactiveUser(digitalServiceList)
    }

    private val isUserTypeEnabled
        get() = userType.isEnabled

    val isActive
        get() = isUserTypeEnabled && active

    val isInactiveForUser
        get() = isUserTypeEnabled && !active

    val isUserTypeDisabled
        get() = !isUserTypeEnabled

    /**
     * Always false, so the view hides the title and shows the description.
     */
    val isTitleVisible
        get() = false
}
