/*
 * Represents a road-sign drawable as a SketchResource: a name shown as the label, a drawable
 * resource id and a SketchTypeEnum. isSelected is always true, so SketchResourcesAdapter puts it
 * in a non-clickable row. As a data class, its equality and hash cover all three values.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource

data class SketchRoadSign(
    private val name: String,
    private val resourceId: Int,
    override val sketchType: SketchTypeEnum
) : SketchResource {
    override val isSelected: Boolean
        get() = true
    override val label: String
        get() = name

    override fun getResourceResId(): Int = resourceId

    /**
     * SketchRoadSignCreator reads name, resourceId and the enum name in this same order, and
     * valueOf fails on an unknown name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(resourceId)
        dest.writeString(sketchType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SketchRoadSign> = SketchRoadSignCreator()
    }

    class SketchRoadSignCreator : Parcelable.Creator<SketchRoadSign> {

        override fun createFromParcel(inParcel: Parcel) = SketchRoadSign(
            name = inParcel.readString()!!,
            resourceId = inParcel.readInt(),
            sketchType = SketchTypeEnum.valueOf(inParcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SketchRoadSign?> = arrayOfNulls(size)
    }

}
