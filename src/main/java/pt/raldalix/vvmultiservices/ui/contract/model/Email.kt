/*
 * Holds an optional email address that can serve as an autocomplete search item and travel through
 * a Parcel, where it is written as one nullable string and read back by the private constructor
 * through CREATOR.
 */
package pt.raldalix.vvmultiservices.ui.contract.model

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class Email(
    val email: String? = null,
) : VVAutocompleteSearchListener, Parcelable {

    fun getEmailOrEmpty(): String = email ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = EmailCreator()

        class EmailCreator : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                return Email(parcel)
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads exactly the one string that writeToParcel wrote, so a null email round-trips as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())
}
