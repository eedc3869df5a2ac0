/*
 * Wraps an email and an old password so they can travel in a Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package pt.raldalix.vvmultiservices.ui.account.user.models

import android.os.Parcel
import android.os.Parcelable

data class UpdatePasswordStartModel(
  val email: String,
  val oldPassword: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(email)
    out.writeString(oldPassword)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdatePasswordStartModel> =
      object : Parcelable.Creator<UpdatePasswordStartModel> {
        // Reads the email first and then the old password, in the same order they were written; a
        // null string here fails the !! assertion.
        override fun createFromParcel(parcel: Parcel): UpdatePasswordStartModel =
          UpdatePasswordStartModel(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<UpdatePasswordStartModel?> {
          return arrayOfNulls(size)
        }
      }
  }

}
