/*
 * A MaterialButton colored from a VVColor.Button value, given either through the color and
 * outlined XML attributes or through applyColor in code. Color is applied at construction only
 * when the color attribute is set, and outlined is read only in that case, defaulting to false.
 * applyColor takes background, ripple and text tints from the VVColor.Button; outlined buttons
 * also get a stroke.
 */
package pt.talrezo.library.ui.view.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import res.DimenRes
import res.StyleableRes

class VVButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {
    init {
        context.withStyledAttributesDefStyle(
            attrs,
            StyleableRes.VVButton,
            defStyleAttr
        ) { typedArray ->
            typedArray.getEnumAttribute<VVColor.Button>(StyleableRes.VVButton_color, VVColor.Button.values())?.let {
                val isOutlined = typedArray.getBoolean(StyleableRes.VVButton_outlined, false)
                applyColor(it, isOutlined)
            }
        }
    }

    fun applyColor(vvColorButton: VVColor.Button, isOutlined: Boolean) {
        backgroundTintList = vvColorButton.getBackgroundTint(isOutlined, context)
        // SRC mode draws the tint color in place of the background's own colors rather than mixing
        // with them.
        backgroundTintMode = PorterDuff.Mode.SRC
        rippleColor = vvColorButton.getTextTint(isOutlined, context)
        setTextColor(vvColorButton.getRippleTint(isOutlined, context))

        // A non-outlined call leaves stroke color and width as they were, so turning an outlined
        // button into a filled one keeps its earlier stroke.
        if (isOutlined) {
            strokeColor = vvColorButton.getStrokeTint(context)
            strokeWidth = resources.getDimensionPixelSize(DimenRes.buttonStrokeWidth)
        }
    }
}
