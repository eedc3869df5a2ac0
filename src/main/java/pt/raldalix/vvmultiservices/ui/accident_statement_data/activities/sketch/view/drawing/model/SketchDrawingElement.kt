/*
 * Holds one placed sketch item (its drawable resource, position, rotation, size and whether it may
 * be deleted) and writes it to and reads it from a Parcel field by field.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class SketchDrawingElement(
    val id: String = UUID.randomUUID().toString(),
    var resourceId: Int? = null,
    var elementPosX: Float = 0F,
    var elementPosY: Float = 0F,
    var rotation: Double? = 0.0,
    var height: Int = 0,
    var width: Int = 0,
    val canBeDeleted: Boolean = true,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each nullable field is written as a 0/1 flag, followed by the value only when it is
        // present: a null resourceId writes just 0, and a resourceId of 7 writes 1 and then 7.
        if (resourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceId!!)
        }
        parcel.writeFloat(elementPosX)
        parcel.writeFloat(elementPosY)
        if (rotation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rotation!!)
        }
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(if (canBeDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SketchDrawingElement> {
        override fun createFromParcel(parcel: Parcel): SketchDrawingElement {
            // Reads must follow the exact write order in writeToParcel, because Parcel fields
            // carry no names; each flag is read before its optional value.
            return SketchDrawingElement(
                id = parcel.readString()!!,
                resourceId = if (parcel.readInt() == 0) null else parcel.readInt(),
                elementPosX = parcel.readFloat(),
                elementPosY = parcel.readFloat(),
                rotation = if (parcel.readInt() == 0) null else parcel.readDouble(),
                height = parcel.readInt(),
                width = parcel.readInt(),
                canBeDeleted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SketchDrawingElement?> {
            return arrayOfNulls(size)
        }
    }
}
