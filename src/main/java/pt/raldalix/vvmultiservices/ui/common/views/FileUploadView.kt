/*
 * Shows one file slot that switches between an empty placeholder state and a preview of the chosen
 * file. Tapping the empty area asks listener to pick a file, and the host returns it through
 * setUriAndFile. Every assignment to file redraws through refreshState and pushes whether a file
 * is present into a subject, which is exposed as a shared, auto-connecting stream. Tapping the
 * corner icon clears the file and notifies listener.
 */
package pt.raldalix.vvmultiservices.ui.common.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FileUploadViewBinding
import fileresolver.FileResolver
import files.isImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setSelectableBackground
import pt.talrezo.library.ui.extension.withStyledAttributes
import styleables.Styleable

class FileUploadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(ContextThemeWrapper(context, R.style.VV_Ripple), attrs, defStyleAttr) {

    private val binding = FileUploadViewBinding.inflate(LayoutInflater.from(context), this)
    private var placeholderText: String? = null
    /**
     * Any assignment, even of the same value, redraws and emits: true for a file, false for null.
     */
    var file: File? = null
        set(value) {
            field = value
            refreshState()
            // Emitted only after the view has been redrawn for the new value.
            fileExistSubject.onNext(value != null)
        }
    /**
     * The remove icon does not clear this or fileName, so both keep their old values until
     * setUriAndFile replaces them.
     */
    var uri: Uri? = null
    private var fileName: String? = null
    lateinit var listener: FileUploadListener

    private val fileExistSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * publish().autoConnect() shares one subscription to the subject among all subscribers.
     * Because it is a PublishSubject, a subscriber gets only values emitted after it subscribes,
     * not the current state.
     */
    val fileExistChangesConnectable: Observable<Boolean>
        get() = fileExistChangesLazy.value
    private val fileExistChangesLazy = lazy {
        fileExistSubject.publish().autoConnect()
    }

    init {
        // setPadding takes left, top, right, bottom, so one grid unit goes on the top and right
        // only.
        with(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1x)) {
            setPadding(0, this, this, 0)
        }
        // refreshState toggles isClickable, which limits this to the empty state.
        setOnClickListener(::onFileAreaClicked)
        binding.ivIcon.setOnClickListener(::onRemoveFileClicked)

        // Index 0 is read as the placeholder. If the attribute is absent it stays null, and the
        // empty state shows an empty label.
        context.withStyledAttributes(attrs, Styleable.FileUploadView) {
            placeholderText = it.getString(0)
        }

        // file starts as null without passing through its setter, so without this call the empty
        // state would never be drawn.
        refreshState()
    }

    fun setUriAndFile(uriAndDisplayName: Pair<Uri, String>) {
        uri = uriAndDisplayName.first
        fileName = uriAndDisplayName.second
        // Assigned last because the setter runs refreshState at once, and the PDF and generic
        // branches read uri and fileName.
        file = FileResolver.fromUri(uriAndDisplayName.first)
    }

    private fun refreshState() {
        if (file == null) {
            isClickable = true
            binding.ivBackground.setImageResource(R.drawable.ic_square_dashed)
            binding.ivCamera.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivCamera.setImageResource(R.drawable.ic_upload)
            binding.tvLabel.text = placeholderText.orEmpty()
            binding.ivIcon.isClickable = false
            binding.ivIcon.background = null
            binding.ivIcon.setImageResource(R.drawable.ic_plus_round_green)
        } else {
            isClickable = false
            binding.ivBackground.setImageResource(R.drawable.background_square_solid)
            // Images are checked first, then a case-insensitive "pdf" extension (for example,
            // "Scan.PDF" takes the PDF branch); anything else gets a generic icon and the display
            // name.
            file?.apply {
                when {
                    isImage(this) -> {
                        binding.tvLabel.text = placeholderText
                        binding.ivCamera.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.ivCamera.setImageBitmap(BitmapFactory.decodeFile(this.absolutePath))
                    }
                    extension.lowercase() == "pdf" -> {
                        binding.tvLabel.text = placeholderText
                        binding.ivCamera.scaleType = ImageView.ScaleType.CENTER_CROP
                        // If uri is null, the preview keeps whatever image ivCamera showed before.
                        uri?.let { renderPdfPreview(it, binding.ivCamera) }
                    }
                    else -> {
                        binding.ivCamera.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.ivCamera.setImageResource(R.drawable.ic_document)
                        // If fileName is null, the label keeps its previous text.
                        fileName?.let { binding.tvLabel.text = it }
                    }
                }
            }
            binding.ivIcon.isClickable = true
            binding.ivIcon.setSelectableBackground()
            binding.ivIcon.setImageResource(R.drawable.ic_cross_circle)
        }
    }

    // Renders the first page of the PDF as the preview image.
    private fun renderPdfPreview(uri: Uri, view: ImageView) {
        // If openFileDescriptor returns null, nothing is rendered; use closes the descriptor after
        // the renderer has been closed.
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            PdfRenderer(descriptor).run {
                openPage(0).run {
                    // The bitmap takes the page's own width and height, so a 612x792 page gives a
                    // 612x792 bitmap.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // PdfRenderer allows one open page at a time, so the page is closed before the
                    // renderer itself is closed.
                    close()
                    view.setImageBitmap(bitmap)
                }
                close()
            }
        }
    }

    private fun onFileAreaClicked(view: View) {
        listener.onFileSelectRequested(this)
    }

    private fun onRemoveFileClicked(view: View) {
        // Clearing through the setter redraws the empty state and emits false before the listener
        // hears of the removal.
        file = null
        listener.onFileRemoved()
    }

    interface FileUploadListener {
        fun onFileSelectRequested(view: FileUploadView)
        fun onFileRemoved()
    }
}
