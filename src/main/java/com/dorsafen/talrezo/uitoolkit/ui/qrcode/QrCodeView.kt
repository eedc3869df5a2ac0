/*
 * Encodes code into a QR BitMatrix once for each distinct string and paints it on a square Canvas:
 * a white background first, then one black square for each set module.
 */
package com.dorsafen.talrezo.uitoolkit.ui.qrcode

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws code as a square QR code, dark modules on a white background, scaled to the width given.
 */
@Composable
fun QrCodeView(
    modifier: Modifier = Modifier,
    code: String,
) {
    // A width and height of 0 ask ZXing for the smallest matrix, with one cell per module and the
    // quiet zone included. Keying remember on code re-encodes only when the string changes. An
    // empty string makes encode throw.
    val matrix = remember(code) { QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 0, 0) }
    Canvas(modifier = modifier.aspectRatio(1f)) {
        drawRect(Color.White)
        // The module size is fractional. For example, a 300 px canvas and a 29-cell matrix give
        // 300 / 29 ≈ 10.34 px per cell.
        val module = size.width / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix[x, y]) {
                    drawRect(Color.Black, Offset(x * module, y * module), Size(module, module))
                }
            }
        }
    }
}
