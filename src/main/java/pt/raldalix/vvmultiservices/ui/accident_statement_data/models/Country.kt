/*
 * A country with an id and a name that can be passed in a Parcel and offered as an autocomplete
 * search item. displayName and toString both return the name.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.models

import android.os.Parcel
import android.os.Parcelable
import extensions.isBlankValue
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class Country(
    val id: String = "",
    val name: String = "",
) : Parcelable, VVAutocompleteSearchListener {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val displayName: String
        get() = name

    fun isNameBlank() = name.isBlankValue()

    /**
     * @return The country name
     */
    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // The two fields are read in the same order writeToParcel writes them, id first. The
            // !! holds because both properties are non-null Strings when written.
            return Country(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
