/*
 * Bundles the outcome of a sketch and passes it between Android components as a Parcelable. It
 * holds the background element, the drawn elements, a comment, an optional Base64 bitmap string, a
 * SketchState and a saved flag. writeToParcel and CREATOR share one layout: a 0/1 presence flag,
 * then the background; an element count, then each element; then the strings and a 0/1 int for
 * isSaved. A new result starts with a default background, an empty list, an empty comment and
 * state NEW.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model

import android.os.Parcel
import android.os.Parcelable
import pt.raldalix.domain.interactors.accident_statement.model.SketchState
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing.model.SketchDrawingElement

data class SketchResult(
    var background: SketchDrawingElement? = SketchDrawingElement(),
    val drawingElements: MutableList<SketchDrawingElement> = mutableListOf(),
    var comment: String = "",
    val bitmapBase64: String? = null,
    var state: SketchState = SketchState.NEW,
    var isSaved: Boolean = false
) : Parcelable {

    /**
     * Only SketchState.COMPLETE counts; NEW or any other state gives false.
     */
    fun isComplete(): Boolean = state == SketchState.COMPLETE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (background == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // background is a var, so it cannot be smart-cast after the null check, and the safe
            // call is used instead.
            background?.writeToParcel(dest, flags)
        }
        // The list is count-prefixed: with a null background and two elements, the stream starts
        // 0, 2, then both elements.
        dest.writeInt(drawingElements.size)
        for (drawingElement in drawingElements) {
            drawingElement.writeToParcel(dest, flags)
        }
        dest.writeString(comment)
        // writeString accepts null and readString returns it, so a missing bitmap survives the
        // round trip without a flag.
        dest.writeString(bitmapBase64)
        dest.writeString(state.name)
        dest.writeInt(if (isSaved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SketchResult> = object : Parcelable.Creator<SketchResult> {
            override fun createFromParcel(inParcel: Parcel) = SketchResult(
                background = if (inParcel.readInt() == 0) null else SketchDrawingElement.CREATOR.createFromParcel(inParcel),
                drawingElements = inParcel.readInt().let { count ->
                    ArrayList<SketchDrawingElement>(count).apply {
                        // Reads exactly the written count, which also serves as the list's initial
                        // capacity.
                        repeat(count) { add(SketchDrawingElement.CREATOR.createFromParcel(inParcel)) }
                    }
                },
                comment = inParcel.readString()!!,
                bitmapBase64 = inParcel.readString(),
                state = SketchState.valueOf(inParcel.readString()!!),
                isSaved = (inParcel.readInt() != 0)
            )

            override fun newArray(size: Int): Array<SketchResult?> = arrayOfNulls(size)
        }
    }
}
