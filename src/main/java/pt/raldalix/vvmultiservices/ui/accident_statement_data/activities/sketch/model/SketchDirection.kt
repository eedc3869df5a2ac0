/*
 * A direction drawable offered as a SketchResource, labelled by its name and pointing at a
 * drawable resource id. Unlike the data classes beside it, it keeps identity equality. isSelected
 * is fixed at true, which gives it the non-clickable row in SketchResourcesAdapter.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource

class SketchDirection(
    private val name: String,
    private val resourceId: Int,
    override val sketchType: SketchTypeEnum
) : SketchResource {
    override val isSelected: Boolean
        get() = true
    override val label: String
        get() = name

    override fun getResourceResId() = resourceId

    /**
     * Written as name, resource id and enum name. SketchDirectionCreator reads the same three in
     * that order and restores the enum with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(resourceId)
        dest.writeString(sketchType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SketchDirection> = SketchDirectionCreator()
    }


    class SketchDirectionCreator : Parcelable.Creator<SketchDirection> {

        override fun createFromParcel(inParcel: Parcel) = SketchDirection(
            name = inParcel.readString()!!,
            resourceId = inParcel.readInt(),
            sketchType = SketchTypeEnum.valueOf(inParcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SketchDirection?> = arrayOfNulls(size)
    }

}
