/*
 * Describes a car drawable for the sketch as a SketchResource: an id, a name used as the label, a
 * drawable resource id and a SketchTypeEnum. isSelected is always true, so SketchResourcesAdapter
 * shows it in the plain, non-clickable row. As a data class, its equality covers all four
 * constructor values, including the private name.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource

data class SketchCar(
    val id: String,
    private val name: String,
    val resourceId: Int,
    override val sketchType: SketchTypeEnum
) : SketchResource {
    override val isSelected: Boolean
        get() = true
    override val label: String
        get() = name

    override fun getResourceResId(): Int {
        return resourceId
    }

    /**
     * The field order here must match SketchCarCreator: id, name, resourceId, then the enum's
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(resourceId)
        dest.writeString(sketchType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SketchCar> = SketchCarCreator()
    }


    class SketchCarCreator : Parcelable.Creator<SketchCar> {

        override fun createFromParcel(inParcel: Parcel) = SketchCar(
            id = inParcel.readString()!!,
            name = inParcel.readString()!!,
            resourceId = inParcel.readInt(),
            sketchType = SketchTypeEnum.valueOf(inParcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SketchCar?> = arrayOfNulls(size)
    }

}
