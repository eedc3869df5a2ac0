/*
 * Displays a PDF described by a DownloadFile and keeps its bytes on disk between launch and
 * display. start writes the bytes to file storage, or deletes an old file of the same name when
 * there are none. It then sends the byte-free model, a title and a toolbar colour ordinal in the
 * intent. The activity lazily rebuilds the model with the bytes read back from that file, and
 * startInitialization emits it after setting the title. render reacts to presenter states:
 * Completed loads the bytes into the PDF view and reveals the share item, and Opened hands the
 * file to an external opener. Share taps leave through shareSubject.
 */
package pt.raldalix.vvmultiservices.ui.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import databinding.ActivityPdfBinding
import files.open
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import pdfcontract.PdfContract
import pdfviewer.PdfLoadListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.download_file.model.DownloadFile
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import storage.FileStorage

open class PDFActivity(
  override val viewBindingLayoutInflater: (inflater: LayoutInflater) -> ActivityPdfBinding =
    ActivityPdfBinding::inflate,
) : BaseVVMultiservicesActivity<PdfContract, PdfPresenter, ActivityPdfBinding>(), PdfContract {
  companion object Launcher {
    fun start(
      context: Context,
      downloadFile: DownloadFile,
      title: String? = null,
      toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT,
      activityClazz: Class<*> = PDFActivity::class.java,
    ) {
      // Deleting a leftover file of the same name means the activity later reads null bytes
      // instead of stale content.
      if (downloadFile.binaryField != null) {
        saveFile(context, downloadFile)
      } else {
        getFile(context, downloadFile).also { if (it.exists()) it.delete() }
      }

      // The file content stays on disk; the intent only carries the file without its bytes
      Intent(context, activityClazz)
        .apply {
          // These keys must match the ones read back in downloadFile and startInitialization.
          putExtra("EXTRA_START_MODEL", downloadFile.copy(binaryField = null) as Parcelable)
          putExtra("EXTRA_TITLE", title)
          // The colour travels as an ordinal; onCreate indexes the enum constants with it, so
          // ordinal 0 gives back the first constant.
          putExtra(VVColor.Toolbar::class.java.name, toolbarColor.ordinal)
        }
        .also(context::startActivity)
    }

    fun getFile(context: Context, downloadFile: DownloadFile): File = FileStorage.getFile(
      context = context,
      filename = downloadFile.filename,
    )

    /**
     * Precondition: binaryField is non-null, or the !! throws. start checks this first; the Opened
     * branch of render does not.
     */
    fun saveFile(context: Context, downloadFile: DownloadFile) {
      FileStorage.write(
        context = context,
        filename = downloadFile.filename,
        bytes = downloadFile.binaryField!!,
      )
    }
  }

  /**
   * Starts hidden; only the Completed state sets it, and onPrepareOptionsMenu applies it.
   */
  private var isShareVisible = false

  /**
   * A PublishSubject passes on only the taps made after something subscribes.
   */
  private val shareSubject = PublishSubject.create<Unit>()

  /**
   * Lazy, so the disk read happens on first use rather than at construction; a missing start-model
   * extra throws through the !!.
   */
  private val downloadFile: DownloadFile by lazy {
    intent.getParcelableExtra<Parcelable>("EXTRA_START_MODEL")!!
      .let { intent: Parcelable -> intent as DownloadFile }
      .let { downloadFile ->
        // Reloads the bytes saved on disk before the activity was started
        val file = getFile(this, downloadFile)
        downloadFile.copy(
          binaryField = file
            .takeIf(File::exists)
            ?.readBytes(),
        )
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewBinding.tb.also {
      setupToolbar(it)
      setHomeButton(ToolbarHome.ARROW)
    }

    // A missing colour extra yields -1, which becomes null and makes the !! throw.
    intent.getIntExtra(VVColor.Toolbar::class.java.name, -1)
      .takeIf { it != -1 }
      ?.let { VVColor.Toolbar::class.java.enumConstants?.get(it) }!!
      .let(::applyToolbarColor)
  }

  override fun render(viewState: PdfViewState) {
    when (viewState) {
      is PdfViewState.Content -> viewBinding.msv.viewState = MultiStateView.ViewState.CONTENT
      is PdfViewState.Error -> {
        viewBinding.msv.viewState = MultiStateView.ViewState.ERROR
        FragmentDialogs.showError(context = this, error = viewState.error)
      }
      is PdfViewState.Completed -> {
        isShareVisible = true
        // Makes the menu be prepared again, so onPrepareOptionsMenu shows the share item.
        invalidateOptionsMenu()

        viewBinding.run {
          pdfView
            .load(viewState.pdfBytes)
            .listener(PdfLoadListener(this@PDFActivity))
            .show()
          msv.viewState = MultiStateView.ViewState.CONTENT
        }
      }
      is PdfViewState.Opened -> {
        // Reuses the stored file if it exists; otherwise it writes the model's bytes and resolves
        // the path again, because saveFile returns Unit rather than the File.
        val file = getFile(context = this, downloadFile = viewState.downloadFile)
          .let { file ->
            file.takeIf(File::exists) ?: saveFile(this, viewState.downloadFile)
              .let {
                getFile(context = this, downloadFile = viewState.downloadFile)
              }
          }
        file.open(
          this,
          fileMimeType = viewState.downloadFile.fileMimeType,
        )
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_share, menu)
    applyMenuTint(menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Returning true marks the tap as handled after it is pushed to the presenter.
      R.id.menu_share -> run<Boolean> {
        shareSubject.onNext(Unit)
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.findItem(R.id.menu_share)?.isVisible = isShareVisible
    return super.onPrepareOptionsMenu(menu)
  }

  /**
   * Each emission of the loading stream sets the toolbar title, using the filename when no title
   * extra was given, and emits the model with its bytes.
   */
  override fun startInitialization(): Observable<DownloadFile> = viewBinding.msv
    .observeWithLoading()
    .map {
      intent.getStringExtra("EXTRA_TITLE")
        .apply { setToolbarTitle(this ?: downloadFile.filename) }

      downloadFile
    }

  override fun observeShareClicks(): Observable<Unit> = shareSubject
}
