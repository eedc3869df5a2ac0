/*
 * Models four ways to supply a PDF: Base64 text, a URL string, an Android Uri or a raw resource
 * id, each wrapping one value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pdfview.model

import android.net.Uri
import androidx.annotation.RawRes

sealed class PDFSource {
    data class Base64Source(
        val value: String
    ): PDFSource()

    data class UrlSource(
        val value: String
    ): PDFSource()

    data class UriSource(
        val value: Uri
    ): PDFSource()

    data class AssetIdSource(
        @RawRes val value: Int
    ): PDFSource()
}
