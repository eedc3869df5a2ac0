/*
 * Holds direct-debit details and carries them between Android components as a Parcelable.
 * writeToParcel writes the six fields in declaration order, and DebitDirectInfoCreator reads them
 * back in exactly that order, so both must change together. OnboardingInfoModel also embeds this
 * layout inside its own parcel.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.ui.filters.enums.NoticeFlagEnum

data class DebitDirectInfo(
    val ownerName: String? = null,
    val IBAN: String? = null,
    val noticeFlag: NoticeFlagEnum? = null,
    val noticeValue: String? = null,
    val noticeEmail: String? = null,
    val reference: String? = null,
) : Parcelable {

    override fun toString(): String {
        return "DebitDirectInfo(ownerName=$ownerName, " +
                "IBAN=$IBAN, " +
                "noticeFlag=$noticeFlag, " +
                "noticeValue=$noticeValue, " +
                "noticeEmail=$noticeEmail, " +
                "reference=$reference)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings need no marker, because Parcel.writeString accepts null and readString gives it
     * back. Only the enum needs the presence int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(ownerName)
            writeString(IBAN)
            // 0 marks a missing notice flag, 1 is followed by the enum name
            if (noticeFlag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its name, so a parcel holding a name that no current
                // constant has cannot be read back.
                writeString(noticeFlag.name)
            }
            writeString(noticeValue)
            writeString(noticeEmail)
            writeString(reference)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitDirectInfo> = DebitDirectInfoCreator()
    }

    class DebitDirectInfoCreator : Parcelable.Creator<DebitDirectInfo> {

        override fun createFromParcel(parcel: Parcel): DebitDirectInfo {
            return DebitDirectInfo(
                ownerName = parcel.readString(),
                IBAN = parcel.readString(),
                noticeFlag = if (parcel.readInt() == 0) null else NoticeFlagEnum.valueOf(parcel.readString()!!),
                noticeValue = parcel.readString(),
                noticeEmail = parcel.readString(),
                reference = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DebitDirectInfo?> {
            return arrayOfNulls(size)
        }
    }

}
