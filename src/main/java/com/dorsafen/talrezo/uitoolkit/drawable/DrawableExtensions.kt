/*
 * Turns Base64 strings into Android drawables and bitmaps. For SVG input, the data URI prefix is
 * stripped and the payload is decoded to SVG text. The `fill` and `stroke` values can then be
 * rewritten to a tint color and the first mask element dropped, before AndroidSVG parses the text
 * and its rendered Picture is wrapped in a PictureDrawable. The bitmap variant rasterizes that
 * drawable, while raster input is decoded straight with BitmapFactory.
 */
package com.dorsafen.talrezo.uitoolkit.drawable

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import com.caverock.androidsvg.SVG

/**
 * Goes through the drawable, so the bitmap size comes from the drawable's intrinsic size.
 */
fun String.fromSVGBase64ToBitmap(tintHexColor: String? = null): Bitmap {
    val drawable = fromSVGBase64ToDrawable(tintHexColor)
    return drawable.toBitmap()
}

fun String.fromSVGBase64ToDrawable(
    tintHexColor: String? = null,
    removeMask: Boolean? = false
): Drawable {
    // Only the payload after the data URI prefix ("...,") is Base64
    val imgBytes = substring(indexOf(",") + 1).toByteArray()
    // A flag of 0 is Base64.DEFAULT, the standard alphabet.
    val decoded = Base64.decode(imgBytes, 0).toString(charset = Charsets.UTF_8)

    // Fill values are tinted in one full pass and stroke values in a second pass over its result.
    val decodedTintedString = if (tintHexColor != null) {
        removeColorString(
            removeColorString(decoded, "fill=\"", tintHexColor),
            "stroke=\"",
            tintHexColor
        )
    } else {
        decoded
    }

    val svg = SVG.getFromString(
        if (removeMask == true) {
            // Runs only when removeMask is exactly true, since null counts as false.
            removeMask(decodedTintedString)
        } else {
            decodedTintedString
        }
    ).renderToPicture(null)

    return PictureDrawable(svg)
}

fun String.fromBase64UrlSafeToBitmap(): Bitmap {
    // URL_SAFE expects `-` and `_` in place of `+` and `/`.
    val imgBytes = Base64.decode(this, Base64.URL_SAFE)
    return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
}

fun String.fromBase64UrlToBitmap(): Bitmap {
    val imgBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
}

// Replaces every attribute value starting with colorString (except "none") by the tint color
private fun removeColorString(str: String, colorString: String, tintHexColor: String): String {
    var tail = str
    var index = tail.indexOf(colorString)

    while (index >= 0) {
        val targetStartIndex = colorString.length + index
        val colorSubString = tail.substring(targetStartIndex)
        // For `<path fill="#000"/>` the match index is 6 and the value starts at 12. The next
        // quote is 4 characters further, so the end is 16 and the value is "#000".
        val targetEndIndex = colorSubString.indexOf("\"") + targetStartIndex
        val replace = tail.substring(targetStartIndex, targetEndIndex)

        if (replace != "none") {
            tail = tail.replaceRange(targetStartIndex, targetEndIndex, tintHexColor)
        }

        // Searching from index + 1 skips the prefix just handled, so a value of any new length is
        // never matched again.
        index = tail.indexOf(colorString, index + 1)
    }

    return tail
}

// Removes the first <mask ...>...</mask> block or self-closing <mask ... /> element
private fun removeMask(str: String): String {
    val startIndex = str.indexOf("<mask")
    val tagEndIndex = str.indexOf(">", startIndex)
    val endIndex = if (tagEndIndex > 0 && str[tagEndIndex - 1] == '/') {
        tagEndIndex + 1
    } else {
        str.indexOf("</mask>") + 7
    }

    var replaced = str
    if (startIndex >= 0) {
        replaced = replaced.replaceRange(startIndex, endIndex, "")
    }

    return replaced
}
