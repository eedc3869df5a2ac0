/*
 * Opens a downloaded PDF in the ExtractPDFActivity subclass. The start helper delegates to
 * PDFActivity.start and passes this subclass's class together with the file, title and toolbar
 * colour.
 */
package pt.raldalix.vvmultiservices.ui.extract

import android.content.Context
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.download_file.model.DownloadFile
import pt.raldalix.vvmultiservices.ui.pdf.PDFActivity

class ExtractPDFActivity : PDFActivity() {

    companion object {
        fun start(context: Context, downloadFile: DownloadFile, title: String?, toolbarColor: VVColor.Toolbar) {
            PDFActivity.start(context, downloadFile, title, toolbarColor, ExtractPDFActivity::class.java)
        }
    }
}
