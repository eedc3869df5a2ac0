/*
 * Describes a road-layout drawable with an optional height and width, offered as a SketchResource.
 * Unlike the car, direction, message and road-sign models, its isSelected is false.
 * SketchResourcesAdapter therefore gives it the clickable row and reports taps to the listener.
 * Height and width default to 0, not null, and each is parcelled behind a presence flag.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource

data class SketchRoadType(
    private val name: String,
    val resourceId: Int,
    private val height: Int? = 0,
    private val width: Int? = 0,
    override val sketchType: SketchTypeEnum
) : SketchResource {
    override val isSelected: Boolean
        get() = false
    override val label: String
        get() = name

    override fun getResourceResId(): Int = resourceId

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(resourceId)
        // Each nullable size is written as a flag, followed by the value only when it is present.
        // For example, a null height and a width of 120 give 0, 1, 120.
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        dest.writeString(sketchType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SketchRoadType> = SketchRoadTypeCreator()
    }

    class SketchRoadTypeCreator : Parcelable.Creator<SketchRoadType> {

        override fun createFromParcel(inParcel: Parcel) = SketchRoadType(
            name = inParcel.readString()!!,
            resourceId = inParcel.readInt(),
            height = if(inParcel.readInt() == 0) null else inParcel.readInt(),
            width = if(inParcel.readInt() == 0) null else inParcel.readInt(),
            sketchType = SketchTypeEnum.valueOf(inParcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SketchRoadType?> = arrayOfNulls(size)
    }

}
