/*
 * Holds one autocomplete entry: an optional title and description, a Parcelable payload, an item
 * type and a nullable match flag, compared by value over all five fields. It can travel through a
 * Parcel. writeToParcel and the nested creator must keep the same field order, so a new field has
 * to be added at the same position in both.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models

import android.os.Parcel
import android.os.Parcelable

class VVAutocompleteSearchModel<T : VVAutocompleteSearchListener>(
    val title: String? = null,
    val description: String? = null,
    val data: T,
    val itemType: VVAutocompleteSearchItemType = VVAutocompleteSearchItemType.ITEM,
    private val isMatch: Boolean? = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Two models are equal only when all five fields match, including the private isMatch, so a
     * null flag is not equal to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VVAutocompleteSearchModel<*>) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (data != other.data) return false
        if (itemType != other.itemType) return false
        return isMatch == other.isMatch
    }

    /**
     * Hashes the same five fields that equals compares, using the usual multiply-by-31 scheme, so
     * equal models hash alike. Null fields count as 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (isMatch?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VVAutocompleteSearchModel(title=$title, description=$description, data=$data, itemType=$itemType, isMatch=$isMatch)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(data, flags)
        parcel.writeString(itemType.name)
        // Presence flag, followed by the value when not null
        if (isMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false is written as 1 then 0 and read back as false, while null is
            // written as a single 0.
            parcel.writeInt(if (isMatch) 1 else 0)
        }
    }

    class VVAutocompleteSearchModelCreator : Parcelable.Creator<VVAutocompleteSearchModel<*>> {
        /**
         * Reads the fields in write order. A null payload fails the !! check, and an item type
         * name that is not in the enum makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): VVAutocompleteSearchModel<*> = VVAutocompleteSearchModel(
            title = parcel.readString(),
            description = parcel.readString(),
            data = parcel.readParcelable<VVAutocompleteSearchListener>(VVAutocompleteSearchModel::class.java.classLoader)!!,
            itemType = VVAutocompleteSearchItemType.valueOf(parcel.readString()!!),
            isMatch = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<VVAutocompleteSearchModel<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VVAutocompleteSearchModel<*>> = VVAutocompleteSearchModelCreator()
    }
}
