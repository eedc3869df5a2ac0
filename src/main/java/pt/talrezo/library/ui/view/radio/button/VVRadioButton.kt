/*
 * A themed radio button that can carry a Parcelable value alongside its label. Callers wrap a
 * value in Item together with an initial checked flag. setItem takes the value's toString as the
 * text and the flag as the checked state, and keeps only the value itself, which
 * getRadioButtonValue later hands back cast to the caller's type. GenericItem is a string-backed
 * value for cases where the label is the value. The kept value survives recreation because
 * onSaveInstanceState nests it with the parent state in a Bundle that onRestoreInstanceState
 * unpacks.
 */
package pt.talrezo.library.ui.view.radio.button

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import pt.talrezo.library.ui.enums.VVColor
import res.StyleRes
import widget.BaseRadioButton

@SuppressLint("ViewConstructor", "ParcelCreator")
@Suppress("UNCHECKED_CAST")
class VVRadioButton constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val vvColorRadio: VVColor.Radio? = null
) : BaseRadioButton(ContextThemeWrapper(context, StyleRes.RadioButtonTheme), attrs, defStyleAttr) {

    class GenericItem(private val text: String) : Parcelable {

        override fun toString(): String {
            return text
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        class GenericItemCreator : Parcelable.Creator<GenericItem> {
            override fun createFromParcel(source: Parcel?): GenericItem {
                // Reads back the single string written by writeToParcel.
                return GenericItem(text = source!!.readString()!!)
            }

            override fun newArray(size: Int): Array<GenericItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GenericItem> = GenericItemCreator()
        }
    }

    class Item<T : Parcelable>(private val item: T, private val selected: Boolean) :
        Parcelable {

        fun getItem(): T {
            return item
        }

        fun isSelected(): Boolean {
            return selected
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is written before the flag, and createFromParcel reads them in the same
            // order; changing one side alone misaligns the parcel.
            dest.writeParcelable(item, flags)
            dest.writeInt(if (selected) {
                1
            } else {
                0
            })
        }

        override fun describeContents(): Int {
            return 0
        }

        class ItemCreator : Parcelable.Creator<Item<*>> {
            override fun createFromParcel(source: Parcel?): Item<*> {
                // Item's class loader is passed so the nested value's class can be resolved when
                // unparcelling.
                return Item(
                    item = source!!.readParcelable<Parcelable>(Item::class.java.classLoader)!!,
                    selected = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Item<*>?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item<*>> = ItemCreator()
        }
    }

    private var item: Parcelable? = null

    init {
        vvColorRadio?.apply {
            applyColor(this, context)
        }
    }

    fun applyColor(vvColorRadio: VVColor.Radio, context: Context) {
        setBackgroundResource(vvColorRadio.buttonRadius)
        setTextColor(vvColorRadio.getTint(context))
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_PARENT_STATE", super.onSaveInstanceState())
        item?.also { item ->
            bundle.putParcelable("EXTRA_ITEM", item)
        }
        super.onSaveInstanceState()
        return bundle
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val state: Bundle?
        val savedState: Parcelable?
        if (parcelable is Bundle) {
            state = parcelable
            savedState = state.getParcelable("EXTRA_PARENT_STATE")
            // A missing EXTRA_ITEM leaves item null, so getRadioButtonValue then returns null.
            item = state.getParcelable("EXTRA_ITEM")
        } else {
            savedState = null
        }
        // Any non-Bundle state is ignored, and the view's current state is restored in its place.
        super.onRestoreInstanceState(savedState ?: super.onSaveInstanceState())
    }

    fun <T : Parcelable> setItem(item: Item<T>) {
        // A fresh id is assigned on each call because the enclosing RadioGroup identifies the
        // checked button by view id.
        id = View.generateViewId()
        this.item = item.getItem()
        text = item.getItem().toString()
        isChecked = item.isSelected()
    }

    fun <T> getRadioButtonValue(): T {
        // The cast is unchecked under erasure, so a wrong T only fails where the caller uses the
        // result.
        return item as T
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    companion object
}
