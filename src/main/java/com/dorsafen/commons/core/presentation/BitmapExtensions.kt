/*
 * Bitmap utilities for encoding to bytes or a temp file, and for resizing. crop scales the image
 * so the target size is fully covered and cuts a window around a chosen focal point. centerInside
 * only shrinks an image so it fits. The wrap helpers paint the image centred on a transparent
 * ARGB_8888 canvas. toTempFile encodes through toByteArray, wrapCenterInside builds on
 * centerInside, and centerCrop and centerCropBottom call crop with a fixed focal point.
 */
package com.dorsafen.commons.core.presentation

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

fun Bitmap.toTempFile(
    fileName: String,
    compressFormat: CompressFormat = CompressFormat.PNG,
    quality: Int = 100,
): File {
    // Any format other than PNG or JPEG, such as the WEBP variants, gets the .webp suffix.
    val fileExtension = when (compressFormat) {
        CompressFormat.PNG -> ".png"
        CompressFormat.JPEG -> ".jpg"
        else -> ".webp"
    }

    // fileName is only a prefix, because both temp-file calls insert random characters before the
    // extension.
    val file = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        Files.createTempFile(fileName, fileExtension).toFile()
    } else {
        File.createTempFile(fileName, fileExtension)
    }

    FileOutputStream(file).use {
        it.write(this@toTempFile.toByteArray(compressFormat, quality))
    }
    return file
}

fun Bitmap.toByteArray(
    compressFormat: CompressFormat = CompressFormat.PNG,
    quality: Int = 100,
): ByteArray =
    ByteArrayOutputStream().apply {
        compress(compressFormat, quality, this)
    }.toByteArray()

fun Bitmap.centerCrop(desiredWidth: Int, desiredHeight: Int): Bitmap {
    return crop(desiredWidth, desiredHeight, horizontalCenterPercent = 0.5f, verticalCenterPercent = 0.5f)
}

fun Bitmap.centerCropBottom(desiredWidth: Int, desiredHeight: Int): Bitmap {
    return crop(desiredWidth, desiredHeight, horizontalCenterPercent = 0.5f, verticalCenterPercent = 1.0f)
}

fun Bitmap.crop(
    desiredWidth: Int,
    desiredHeight: Int,
    horizontalCenterPercent: Float,
    verticalCenterPercent: Float,
): Bitmap {
    require(
        horizontalCenterPercent >= 0.0f &&
                horizontalCenterPercent <= 1.0f &&
                verticalCenterPercent >= 0.0f &&
                verticalCenterPercent <= 1.0f
    ) {
        "horizontalCenterPercent and verticalCenterPercent must be between 0.0f and 1.0f," +
                " inclusive."
    }

    val sourceWidth = getWidth()
    val sourceHeight = getHeight()

    // An exact size match returns this same instance, not a copy.
    if ((sourceWidth == desiredWidth) && (sourceHeight == desiredHeight)) {
        // Source is the same size as our desired size
        return this
    }

    // Scale to the smallest size that lets us fill the desired size, then center
    // the content. We'll be left with just one dimension that is of the desired size.
    val m = Matrix()
    val widthScale = desiredWidth / sourceWidth.toFloat()
    val heightScale = desiredHeight / sourceHeight.toFloat()
    // The larger ratio makes the target fully covered. For example, a 400x200 source cropped to
    // 100x100 gives widthScale 0.25 and heightScale 0.5, so scale is 0.5.
    val scale = max(widthScale.toDouble(), heightScale.toDouble()).toFloat()
    m.setScale(scale, scale)

    // These give the source region that shrinks to the desired size: 100/0.5 = 200, so the region
    // is 200x200 in the example.
    val scaledWidth = round(desiredWidth / scale).toInt()
    val scaledHeight = round(desiredHeight / scale).toInt()

    // The focal point becomes the region's centre: 400*0.5 - 200/2 = 100 for x, and 200*0.5 - 100
    // = 0 for y.
    val xTopLeft = ((sourceWidth * horizontalCenterPercent) - (scaledWidth / 2)).toInt()
    val yTopLeft = ((sourceHeight * verticalCenterPercent) - (scaledHeight / 2)).toInt()

    // The clamps keep the region inside the source. With verticalCenterPercent 1.0, y would be 200
    // - 100 = 100, but it is capped at 200 - 200 = 0. Matrix m then scales the 200x200 region to
    // 100x100.
    return Bitmap.createBitmap(
        this,
        max(minOf(xTopLeft, sourceWidth - scaledWidth), 0),
        max(minOf(yTopLeft, sourceHeight - scaledHeight), 0),
        scaledWidth,
        scaledHeight,
        m,
        true
    )
}


fun Bitmap.wrapInSquare(): Bitmap {
    // A 300x100 image becomes 300x300, with the image drawn at y = 100 and transparent bands above
    // and below.
    val desiredDimension = max(width, height)
    return Bitmap.createBitmap(
        desiredDimension, desiredDimension,
        Bitmap.Config.ARGB_8888
    ).let { output ->
        Canvas(output).apply {
            drawARGB(0, 0, 0, 0)
            drawBitmap(
                this@wrapInSquare,
                ((desiredDimension - this@wrapInSquare.width) / 2).toFloat(),
                ((desiredDimension - this@wrapInSquare.height) / 2).toFloat(),
                null
            )
        }
        output
    }
}

fun Bitmap.centerInside(maxWidth: Int, maxHeight: Int): Bitmap {
    // The image is only ever shrunk. One that already fits is returned as is, not upscaled.
    if (maxWidth >= width && maxHeight >= height) {
        return this
    }

    // The smaller ratio keeps the aspect ratio. For example, 800x400 into 200x200 gives min(0.25,
    // 0.5) = 0.25, which yields 200x100.
    val minScale = min(maxWidth.toFloat() / width, maxHeight.toFloat() / height)

    return Bitmap.createScaledBitmap(
        this,
        (width * minScale).toInt(),
        (height * minScale).toInt(),
        true
    )
}

fun Bitmap.wrapCenterInside(wrapperWidth: Int, wrapperHeight: Int): Bitmap {
    val scaledBitmap = centerInside(wrapperWidth, wrapperHeight)
    // The wrapper always has the requested size, and the fitted image is centred in it with
    // transparent margins.
    val wrapper = Bitmap.createBitmap(wrapperWidth, wrapperHeight, Bitmap.Config.ARGB_8888)
    return Canvas(wrapper).apply {
        drawARGB(0, 0, 0, 0)
        drawBitmap(
            scaledBitmap,
            ((wrapperWidth - scaledBitmap.width) / 2).toFloat(),
            ((wrapperHeight - scaledBitmap.height) / 2).toFloat(),
            null
        )
    }.let {
        wrapper
    }
}

fun Bitmap.rotate(rotationDegrees: Int, isFrontCamera: Boolean): Bitmap {
    val matrix = Matrix()

    // Using post order, the mirror is applied after the rotation, so it flips the already rotated
    // image horizontally.
    matrix.postRotate(rotationDegrees.toFloat())

    if (isFrontCamera) {
        val mirrorX = -1f
        val mirrorY = 1f

        matrix.postScale(mirrorX, mirrorY)
    }

    // With a matrix, createBitmap sizes the result to the transformed bounds, so 90 or 270 degrees
    // swap width and height.
    return Bitmap.createBitmap(
        this,
        0,
        0,
        width,
        height,
        matrix,
        true
    )
}
