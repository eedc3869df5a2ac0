/*
 * Carries one benefit's detail fields and makes them Parcelable by hand: writeToParcel writes six
 * values in a fixed order, and CREATOR reads them back in that same order.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.views.benefit_state.BenefitState

data class BenefitDetailModel (
    val id: String,
    val name: String,
    val image: Uri,
    val partnerLogo: Uri,
    val urlShare: String = "",
    val state: BenefitState,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(partnerLogo, flags)
        parcel.writeString(urlShare)
        // The state travels as its enum constant name; valueOf turns it back and throws if the
        // name matches no constant.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitDetailModel> {
        override fun createFromParcel(parcel: Parcel): BenefitDetailModel {
            // Each read must match the write order; a null string or Uri makes the !! throw
            // instead of building a model.
            return BenefitDetailModel(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                image = parcel.readParcelable<Uri>(BenefitDetailModel::class.java.classLoader)!!,
                partnerLogo = parcel.readParcelable<Uri>(BenefitDetailModel::class.java.classLoader)!!,
                urlShare = parcel.readString()!!,
                state = BenefitState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BenefitDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
