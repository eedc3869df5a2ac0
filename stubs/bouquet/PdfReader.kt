// Stand-in for the bouquet PDF reader (com.rizzi.bouquet), which no registry here serves: the
// members uitoolkit's PDF view calls. Android's PdfRenderer draws the pages of the document.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URL

/** Where the document comes from. */
sealed class ResourceType {
    data class Remote(val url: String) : ResourceType()
    data class Local(val uri: Uri) : ResourceType()
    data class Base64(val file: String) : ResourceType()
    data class Asset(@RawRes val assetId: Int) : ResourceType()
}

/** The document's rendered pages, or the error that stopped loading it. */
abstract class PdfReaderState(val resource: ResourceType, val isZoomEnable: Boolean) {
    var pages by mutableStateOf<List<Bitmap>>(emptyList())
        internal set
    var error by mutableStateOf<Throwable?>(null)
        internal set
}

class VerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean) : PdfReaderState(resource, isZoomEnable)

class HorizontalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean) : PdfReaderState(resource, isZoomEnable)

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = true): VerticalPdfReaderState =
    remember(resource, isZoomEnable) { VerticalPdfReaderState(resource, isZoomEnable) }

@Composable
fun rememberHorizontalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = true): HorizontalPdfReaderState =
    remember(resource, isZoomEnable) { HorizontalPdfReaderState(resource, isZoomEnable) }

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    PdfPages(state, modifier) { pages, pageModifier ->
        LazyColumn(modifier = pageModifier) {
            items(pages) { page -> PdfPage(page) }
        }
    }
}

@Composable
fun HorizontalPDFReader(state: HorizontalPdfReaderState, modifier: Modifier = Modifier) {
    PdfPages(state, modifier) { pages, pageModifier ->
        val pagerState = rememberPagerState { pages.size }
        HorizontalPager(state = pagerState, modifier = pageModifier) { index -> PdfPage(pages[index]) }
    }
}

@Composable
private fun PdfPages(
    state: PdfReaderState,
    modifier: Modifier,
    content: @Composable (List<Bitmap>, Modifier) -> Unit,
) {
    val context = LocalContext.current
    BoxWithConstraints(modifier = modifier) {
        val width = constraints.maxWidth.takeIf { it in 1 until Int.MAX_VALUE } ?: context.resources.displayMetrics.widthPixels
        LaunchedEffect(state, width) {
            runCatching { withContext(Dispatchers.IO) { renderPages(context, state.resource, width) } }
                .onSuccess { state.pages = it }
                .onFailure { state.error = it }
        }
        var scale by remember { mutableFloatStateOf(1f) }
        val zoom = rememberTransformableState { zoomChange, _, _ -> scale = (scale * zoomChange).coerceIn(1f, 3f) }
        val pageModifier = if (state.isZoomEnable) {
            Modifier.fillMaxSize().transformable(zoom).graphicsLayer(scaleX = scale, scaleY = scale)
        } else {
            Modifier.fillMaxSize()
        }
        content(state.pages, pageModifier)
    }
}

@Composable
private fun PdfPage(page: Bitmap) {
    Image(
        bitmap = page.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * This stub decodes every page into a full-width bitmap in one pass before anything is shown, and
 * only then fills pages or error. Bouquet instead loads each page's bitmap as that page comes into
 * view.
 */
private fun renderPages(context: Context, resource: ResourceType, width: Int): List<Bitmap> {
    val descriptor = when (resource) {
        is ResourceType.Local -> context.contentResolver.openFileDescriptor(resource.uri, "r")
            ?: error("Cannot open ${resource.uri}")
        is ResourceType.Remote -> open(context, URL(resource.url).openStream())
        is ResourceType.Base64 -> open(context, android.util.Base64.decode(resource.file, android.util.Base64.DEFAULT).inputStream())
        is ResourceType.Asset -> open(context, context.resources.openRawResource(resource.assetId))
    }
    return PdfRenderer(descriptor).use { renderer ->
        (0 until renderer.pageCount).map { index ->
            renderer.openPage(index).use { page ->
                val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }
    }
}

/** PdfRenderer reads a seekable file, so streamed documents are copied to the cache first. */
private fun open(context: Context, input: InputStream): ParcelFileDescriptor {
    val file = File.createTempFile("document", ".pdf", context.cacheDir)
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
}
