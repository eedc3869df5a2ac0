/*
 * Represents a selectable country entry with an id, a name and a validate string. It can travel in
 * a Parcel and can also be offered to the autocomplete search through
 * VVAutocompleteSearchListener. The three strings are written and read in the same fixed order,
 * and none needs a marker because Parcel string calls carry null.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models

import android.os.Parcel
import android.os.Parcelable

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener

data class SepaCountry(
    val id: String? = null,
    val name: String? = null,
    val validate: String? = null
) : Parcelable, VVAutocompleteSearchListener {
    override fun toString(): String {
        return "SepaCountry(id=$id, " +
                "name=$name, " +
                "validate=$validate)"
    }

    /**
     * Replaces a null name with an empty string, so the search never receives a null name.
     */
    override val nameOrEmpty: String
        get() = name ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            writeString(validate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SepaCountry> = SepaCountryCreator()
    }

    class SepaCountryCreator : Parcelable.Creator<SepaCountry> {
        override fun createFromParcel(parcel: Parcel): SepaCountry {
            return SepaCountry(
                id = parcel.readString(),
                name = parcel.readString(),
                validate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SepaCountry?> {
            return arrayOfNulls(size)
        }
    }
}
