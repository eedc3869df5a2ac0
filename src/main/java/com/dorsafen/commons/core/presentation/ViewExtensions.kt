/*
 * Extensions on View and Context to reach the hosting window, change margins or padding while
 * keeping sides left unspecified, read styled attributes into a TypedArray that is recycled after
 * a caller block, and measure how much of a view is on screen. The margin helpers work only when
 * layoutParams is a MarginLayoutParams and do nothing otherwise.
 */
package com.dorsafen.commons.core.presentation

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Casts the context straight to Activity, so any other context throws ClassCastException;
 * getWindow below returns null instead.
 */
fun View.requireWindow(): Window {
    return (context as Activity).window
}

fun View.getWindow(): Window? {
    return if(context is Activity) {
        (context as Activity).window
    } else {
        null
    }
}

/**
 * Sets all margins of this view to [margin]
 */
fun View.setMargins(margin: Int? = null) {
    // With the default null, all four margins stay as they are, because the four-side overload
    // keeps every null side.
    setMargins(margin, margin, margin, margin)
}

/**
 * Updates the margins of this view
 * If property is not specified, it will not be changed
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.apply {
            // A null side keeps its current margin; for example, setMargins(top = 8) on margins
            // 4,4,4,4 gives 4,8,4,4.
            val endLeft = left ?: leftMargin
            val endTop = top ?: topMargin
            val endRight = right ?: rightMargin
            val endBottom = bottom ?: bottomMargin

            // Inside apply, this resolves to the MarginLayoutParams member taking four Ints, not
            // back to the View extension.
            setMargins(
                endLeft,
                endTop,
                endRight,
                endBottom
            )
        }
}

/**
 * Adds offsets to the current margins, and negative values shrink them; for example, left = -2 on
 * a leftMargin of 10 gives 8.
 */
fun View.addMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.apply {
            setMargins(
                leftMargin + left,
                topMargin + top,
                rightMargin + right,
                bottomMargin + bottom
            )
        }
}

inline fun View.getTypedArray(
    attributeSet: AttributeSet?,
    style: Int?,
    styleable: IntArray,
    block: TypedArray.() -> Unit
) {
    // When a style resource is given, the attributes are read through the theme with defStyleAttr
    // 0, so that style supplies the defaults.
    val typedArray = context.let {
        if (style == null) {
            it.obtainStyledAttributes(attributeSet, styleable)
        } else {
            it.theme.obtainStyledAttributes(attributeSet, styleable, 0, style)
        }
    }

    // The block must not keep the TypedArray, because it is recycled right after.
    block(typedArray)

    typedArray.recycle()
}

/**
 * Same as the View overload, but it reads from this Context directly.
 */
inline fun Context.getTypedArray(
    attributeSet: AttributeSet?,
    style: Int?,
    styleable: IntArray,
    block: TypedArray.() -> Unit
) {
    val typedArray = let {
        if (style == null) {
            it.obtainStyledAttributes(attributeSet, styleable)
        } else {
            it.theme.obtainStyledAttributes(attributeSet, styleable, 0, style)
        }
    }

    block(typedArray)

    typedArray.recycle()
}

/**
 * The share of the view's own area that lies inside its global visible rect, from 0 to 100; a
 * 100x200 view with 100x50 visible gives 5000*100/20000 = 25.0.
 */
val View.visiblePercent: Double
    get() {
        if (!isShown) {
            return 0.0
        }

        val actualPosition = Rect()
        val isVisible = getGlobalVisibleRect(actualPosition)

        if (!isVisible) return 0.0

        val height = actualPosition.height()
        val width = actualPosition.width()
        return (height * width * 100.0) / (getHeight() * getWidth())
    }

/**
 * Uses relative padding, so start and end follow the layout direction; a null side keeps its
 * current padding.
 */
fun View.setPaddingAndMaintain(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val endStart = start ?: paddingStart
    val endTop = top ?: paddingTop
    val endEnd = end ?: paddingEnd
    val endBottom = bottom ?: paddingBottom

    setPaddingRelative(endStart, endTop, endEnd, endBottom)
}

/**
 * Overload with no style; it always reads through the context.
 */
inline fun View.getTypedArray(
    attributeSet: AttributeSet?,
    styleable: IntArray,
    block: TypedArray.() -> Unit
) {
    val typedArray = context.obtainStyledAttributes(attributeSet, styleable)

    block(typedArray)

    typedArray.recycle()
}
