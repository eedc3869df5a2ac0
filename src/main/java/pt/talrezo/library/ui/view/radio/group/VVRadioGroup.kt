/*
 * A themed radio group that builds its VVRadioButton children from a list of items and reports the
 * checked one. A colour read from XML or set through setVVColor becomes the group background and
 * is handed to every button that setItems creates, so it must be set before setItems to reach the
 * buttons.
 */
package pt.talrezo.library.ui.view.radio.group

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.talrezo.library.ui.view.radio.button.VVRadioButton
import res.StyleRes
import res.StyleableRes

@SuppressLint("ViewConstructor")
class VVRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(
    ContextThemeWrapper(context, StyleRes.RadioGroupTheme),
    attrs
) {
    var vvColorRadio: VVColor.Radio? = null

    init {
        context.withStyledAttributes(attrs, StyleableRes.VVRadioGroup) {
            it.getEnumAttribute<VVColor.Radio>(StyleableRes.VVRadioGroup_vvColorRadio, VVColor.Radio.values())?.let { vvColor ->
                setVVColor(vvColor)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { child ->
            child.isEnabled = enabled
        }
    }

    fun <T : Parcelable> setItems(itemList: List<VVRadioButton.Item<T>>) {
        // Existing buttons are removed first, so each call replaces the whole set.
        removeAllViews()
        itemList.forEach { item ->
            addView(VVRadioButton(context = context, vvColorRadio = vvColorRadio).apply {
                setItem(item)
            })
        }
    }

    fun setVVColor(vvColorRadio: VVColor.Radio) {
        this.vvColorRadio = vvColorRadio
        setBackgroundResource(vvColorRadio.iconRes)
    }

    fun getSelectedRadioButtonPosition(): Int {
        // With nothing checked the id is -1, findViewById finds no view, and indexOfChild returns
        // -1.
        return indexOfChild(findViewById(checkedRadioButtonId))
    }

    fun <T> getSelectedRadioButtonValue(): T? {
        return findViewById<VVRadioButton>(checkedRadioButtonId)?.getRadioButtonValue()
    }
}
