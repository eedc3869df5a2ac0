/*
 * Converts drawables to bitmaps and applies colour tints across Android versions. tintDrawable
 * builds a separate drawable copy and passes it to setCompatColorFilter, which uses
 * BlendModeColorFilter via toBlendMode on API 29 and above, or the older PorterDuff call below
 * that.
 */
package com.dorsafen.commons.core.presentation

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap

fun Drawable.toScaledBitmap(resources: Resources, width: Int = intrinsicWidth, height: Int = intrinsicHeight): Bitmap {
    // A BitmapDrawable is used as it is; any other drawable is first drawn into a bitmap at its
    // intrinsic size, then scaled to width by height.
    val drawable = if (this is BitmapDrawable) {
        this
    } else {
        BitmapDrawable(resources, this.drawableToBitmap())
    }
    return drawable.drawableToBitmap(width, height)
}

fun Drawable.toBitmap(): Bitmap {
    // Returns the drawable's own bitmap rather than a copy, so changes made to the result also
    // show in the drawable.
    if (this is BitmapDrawable && bitmap != null) {
        return bitmap
    }

    // Bitmap.createBitmap rejects a zero or negative size, which a drawable with no intrinsic size
    // (reported as -1) would give.
    val bitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    // Leaves the drawable's bounds set to the bitmap size after this call returns.
    setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

fun Drawable.wrapInSquare(resources: Resources): Drawable {
    val squareBitmap = this.drawableToBitmap().wrapInSquare()
    return BitmapDrawable(resources, squareBitmap)
}

fun Context.tintDrawable(@ColorInt colorInt: Int, @DrawableRes drawableRes: Int): Drawable? {
    // A fresh instance from the constant state, mutated below, keeps the MULTIPLY filter off other
    // drawables loaded from the same resource. The result is null when no drawable or constant
    // state is found.
    val drawable = getCompatDrawable(drawableRes)
        ?.constantState
        ?.newDrawable()
    drawable
        ?.mutate()
        ?.setCompatColorFilter(colorInt, PorterDuff.Mode.MULTIPLY)
    return drawable
}

fun Drawable.setCompatColorFilter(@ColorInt color: Int, porterDuffMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, porterDuffMode.toBlendMode())
        return
    }
    @Suppress("DEPRECATION")
    setColorFilter(color, porterDuffMode)
}

fun PorterDuff.Mode.toBlendMode(): BlendMode {
    return when (this) {
        PorterDuff.Mode.CLEAR -> BlendMode.CLEAR
        PorterDuff.Mode.SRC -> BlendMode.SRC
        PorterDuff.Mode.DST -> BlendMode.DST
        PorterDuff.Mode.SRC_OVER -> BlendMode.SRC_OVER
        PorterDuff.Mode.DST_OVER -> BlendMode.DST_OVER
        PorterDuff.Mode.SRC_IN -> BlendMode.SRC_IN
        PorterDuff.Mode.DST_IN -> BlendMode.DST_IN
        PorterDuff.Mode.SRC_OUT -> BlendMode.SRC_OUT
        PorterDuff.Mode.DST_OUT -> BlendMode.DST_OUT
        PorterDuff.Mode.SRC_ATOP -> BlendMode.SRC_ATOP
        PorterDuff.Mode.DST_ATOP -> BlendMode.DST_ATOP
        PorterDuff.Mode.XOR -> BlendMode.XOR
        PorterDuff.Mode.DARKEN -> BlendMode.DARKEN
        PorterDuff.Mode.LIGHTEN -> BlendMode.LIGHTEN
        // MULTIPLY maps to MODULATE rather than BlendMode.MULTIPLY, which keeps the PorterDuff
        // result of multiplying every channel, alpha included.
        PorterDuff.Mode.MULTIPLY -> BlendMode.MODULATE
        PorterDuff.Mode.SCREEN -> BlendMode.SCREEN
        PorterDuff.Mode.ADD -> BlendMode.PLUS
        PorterDuff.Mode.OVERLAY -> BlendMode.OVERLAY
    }
}
