package com.dorsafen.commons.core.presentation.text

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in [normalTextColor], or in [pressedTextColor] while it is pressed.
 */
abstract class CustomTouchableSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int
) : ClickableSpan() {

    var isPressed: Boolean = false

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.color = if (isPressed) pressedTextColor else normalTextColor
        textPaint.isUnderlineText = false
    }
}
