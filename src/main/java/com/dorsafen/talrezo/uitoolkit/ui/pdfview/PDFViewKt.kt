/*
 * Shows a PDF in Compose with the bouquet library's horizontal or vertical reader. Each view maps
 * its PDFSource variant to a bouquet ResourceType and remembers the reader state. It then draws
 * the reader and passes the state's error to onError.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pdfview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.pdfview.model.PDFSource
import com.rizzi.bouquet.HorizontalPDFReader
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberHorizontalPdfReaderState
import com.rizzi.bouquet.rememberVerticalPdfReaderState

@Composable
public fun HorizontalPDFView(
    modifier: Modifier = Modifier,
    pdfSource: PDFSource,
    loaderColor: Boolean = true,
    onError: (Throwable?) -> Unit
): Unit {
    // loaderColor is passed as isZoomEnable, so its default of true turns zoom on.
    val value = rememberHorizontalPdfReaderState(
        resource = pdfSource.getResourceType(),
        isZoomEnable = loaderColor
    )
    HorizontalPDFReader(state = value, modifier = modifier)
    // This runs on every composition, not only on failure, so onError gets null while there is no
    // error and may get the same error repeatedly.
    onError(value.error)
}

@Composable
public fun VerticalPDFView(
    modifier: Modifier = Modifier,
    pdfSource: PDFSource,
    loaderColor: Boolean = true,
    onError: (Throwable?) -> Unit
): Unit {
    val value = rememberVerticalPdfReaderState(
        resource = pdfSource.getResourceType(),
        isZoomEnable = loaderColor
    )
    VerticalPDFReader(state = value, modifier = modifier)
    onError(value.error)
}

private fun PDFSource.getResourceType(): ResourceType {
    // The when has no else branch, so a new PDFSource variant will not compile until it is mapped
    // here.
    return when (this) {
        is PDFSource.UrlSource -> ResourceType.Remote(value)
        is PDFSource.UriSource -> ResourceType.Local(value)
        is PDFSource.Base64Source -> ResourceType.Base64(value)
        is PDFSource.AssetIdSource -> ResourceType.Asset(value)
    }
}

/**
 * Needs network access for its remote source, and ignores any errors.
 */
@Preview
@Composable
fun PreviewPDFView(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface {
            val source =
                PDFSource.UrlSource("https://www.adobe.com/support/products/enterprise/knowledgecenter/media/c4611_sample_explain.pdf")

            VerticalPDFView(
                modifier = Modifier.fillMaxSize(),
                pdfSource = source,
                onError = {

                }
            )
        }
    }
}
