/*
 * Helpers for colors and drawables: ContextCompat lookups, ARGB arithmetic on color ints, and
 * ColorStateList builders. Each builder pairs a states array with a colors array of the same
 * length. A view takes the color of the first state set it matches, so the empty IntArray comes
 * last and catches every remaining state.
 */
package com.dorsafen.commons.core.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.math.max
import kotlin.math.roundToInt

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.getCompatColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun ColorStateList.getPressedTextColor(defaultColor: Int): Int {
    // Looks up the color for a state set holding only pressed, and returns defaultColor when no
    // entry matches.
    return getColorForState(intArrayOf(android.R.attr.state_pressed), defaultColor)
}

fun Int.toColorDrawable(): ColorDrawable {
    return ColorDrawable(this)
}

/**
 * Scales alpha only and keeps RGB: alpha 255 with factor 0.5 gives 127.5, which rounds to 128.
 */
fun Int.adjustAlpha(factor: Float): Int {
    val alpha = (Color.alpha(this) * factor).roundToInt()
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}


/**
 * Multiplies each RGB channel by 1 - darkerRatio and truncates, so a ratio of 0.2 turns red 200
 * into 160. Alpha is unchanged, and max keeps each channel at 0 or above.
 */
fun Int.darker(darkerRatio: Float): Int {
    val factor = 1 - darkerRatio
    val a: Int = Color.alpha(this)
    val r: Int = Color.red(this)
    val g: Int = Color.green(this)
    val b: Int = Color.blue(this)
    return Color.argb(
        a,
        max((r * factor).toInt(), 0),
        max((g * factor).toInt(), 0),
        max((b * factor).toInt(), 0)
    )
}

/**
 * For an input from 0 to 0xFFFFFF the hex round trip returns the same value, and subtracting
 * 0x1000000 sets the alpha byte to 0xFF in two's complement: 0x00FF00 becomes -0xFF0100, which is
 * 0xFF00FF00.
 */
fun getColorInt(rgbColorInt: Int): Int {
    return Integer.parseInt(Integer.toHexString(rgbColorInt), 16) - 0x1000000
}

fun getColorStateList(defaultColor: Int): ColorStateList {
    // A single catch-all state, so every state gets defaultColor.
    val states = arrayOf(IntArray(0))
    val colors = intArrayOf(
        defaultColor
    )
    return ColorStateList(states, colors)
}

fun getColorStateList(defaultColor: Int, pressedColor: Int): ColorStateList {
    // Pressed and selected both map to pressedColor; anything else falls through to defaultColor.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_selected),
        IntArray(0)
    )
    val colors = intArrayOf(
        pressedColor,
        pressedColor,
        defaultColor
    )
    return ColorStateList(states, colors)
}

fun getColorStateList(defaultColor: Int, pressedColor: Int, disabledColor: Int): ColorStateList {
    // A negative attribute means that state must be absent, so the second entry matches disabled
    // views. Pressed is checked first, so it wins over disabled.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(-android.R.attr.state_enabled),
        IntArray(0)
    )
    val colors = intArrayOf(
        pressedColor,
        disabledColor,
        defaultColor
    )
    return ColorStateList(states, colors)
}

fun getCheckedColorStateList(
    defaultColor: Int,
    checkedColor: Int,
    disabledColor: Int
): ColorStateList {
    // The checked and unchecked entries both require enabled, so a disabled view gets
    // disabledColor whatever its checked state.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled),
        IntArray(0)
    )
    val colors = intArrayOf(
        checkedColor,
        defaultColor,
        disabledColor,
        defaultColor
    )
    return ColorStateList(states, colors)
}
