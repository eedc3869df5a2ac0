/*
 * A message drawable for the sketch, exposed as a SketchResource whose label is its name and whose
 * image is the given resource id. isSelected always returns true, so the adapter renders it with
 * the plain holder. It is a plain class, so two instances with equal values are still unequal.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource

class SketchMessage(private val name: String, private val resourceId: Int, override val sketchType: SketchTypeEnum) : SketchResource {
    override val isSelected: Boolean
        get() = true

    override val label: String
        get() = name

    override fun getResourceResId(): Int = resourceId

    /**
     * The parcel layout is name, resourceId, then the sketchType name. Changing it here without
     * changing SketchMessageCreator the same way corrupts every value read after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(resourceId)
        dest.writeString(sketchType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SketchMessage> = SketchMessageCreator()
    }


    class SketchMessageCreator : Parcelable.Creator<SketchMessage> {

        override fun createFromParcel(inParcel: Parcel) = SketchMessage(
            name = inParcel.readString()!!,
            resourceId = inParcel.readInt(),
            sketchType = SketchTypeEnum.valueOf(inParcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SketchMessage?> = arrayOfNulls(size)
    }

}
