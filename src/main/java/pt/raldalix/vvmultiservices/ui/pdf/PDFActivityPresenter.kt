/*
 * Produces the PDF viewer's view state from two intents. Start-initial-loading yields Downloaded
 * bytes, fetched through WebsiteRepository when FileUtils.hasUrl accepts the file's url, or
 * otherwise taken from the file itself. Share-file yields ShareFile for the stored file. Both
 * streams are merged through o_2.h0 and passed to i with StateRenderer::render. Loading writes
 * downloadFile and sharing reads it, so a share needs an earlier load: reading a lateinit before
 * it is set throws UninitializedPropertyAccessException.
 */
package pt.raldalix.vvmultiservices.ui.pdf

import android.content.Context
import er.WebsiteRepository
import pg.o_2
import pt.raldalix.vvmultiservices.ui.common.download_file.model.DownloadFile
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import u90.PDFActivityIntent
import u90.PDFActivityViewState
import wk.FileUtils

class PDFActivityPresenter(
    private val context: Context,
    private val websiteRepository: WebsiteRepository
) : BaseVVMultiservicesPresenter<PDFActivityIntent, PDFActivityViewState>() {

    /**
     * This holds the file as given, and after a remote download a copy carrying the downloaded
     * bytes.
     */
    lateinit var downloadFile: DownloadFile

    private fun shareFileStream(
        file: DownloadFile
    ): o_2<PDFActivityViewState> {
        // The cast types the item as the base PDFActivityViewState so the chain can also carry
        // ShareFile and Error.
        return o_2.d0(
            PDFActivityViewState.Idle as PDFActivityViewState
        )
            .k(PDFActivityViewState::class.java)
            .z0(PDFActivityViewState.ShareFile(file))
            .p0 { PDFActivityViewState.Error(it) }
    }

    private fun startInitialLoadingStream(
        file: DownloadFile,
    ): o_2<PDFActivityViewState> {

        // This is stored before any download starts, so sharing has a file even when the download
        // fails.
        downloadFile = file

        // Download the content when the file points to a remote address, otherwise use the bytes it already holds
        return (if (FileUtils.hasUrl(file.url)) {
            websiteRepository
                .downloadFile(file.url ?: "")
                .z()
                .f0 {
                    // Keeps the fetched bytes so a later share sends the content, not only the
                    // url.
                    downloadFile = file.copy(bytes = it)
                    PDFActivityViewState.Downloaded(it)
                }
        } else {
            // Files without a usable url must already hold bytes, since bytes!! throws when they
            // are null.
            o_2.d0(PDFActivityViewState.Downloaded(file.bytes!!))
        })
            .k(PDFActivityViewState::class.java)
            .p0 {
                PDFActivityViewState.Error(it)
            }
    }


    override fun e() {
        val startInitialLoadingIntent = g(PDFActivityIntent::startInitialLoadingIntent)
            .F0 { startInitialLoadingStream(it) }

        val shareFileIntent = g(PDFActivityIntent::shareFileIntent)
            .F0 { shareFileStream(downloadFile) }

        val mergedIntents = o_2.h0(
            startInitialLoadingIntent,
            shareFileIntent
        )

        i(mergedIntents, StateRenderer::render)
    }
}
