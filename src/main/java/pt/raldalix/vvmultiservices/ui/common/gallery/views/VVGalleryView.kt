/*
 * Shows a paged gallery with a caption row giving the current item's title, its position and the
 * item total. A ViewPager2 is backed by a lazily built GalleryItemAdapter. setItems fills the
 * adapter, and page changes reported through the registered callback refresh the caption through
 * updateCounter, which reads the adapter's items. Tapping an item opens GalleryFullscreenActivity
 * with the whole list and the tapped position.
 */
package pt.raldalix.vvmultiservices.ui.common.gallery.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import java.text.DecimalFormat
import adapter.OnGalleryItemClickListener
import adapter.GalleryItemAdapter
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.goneIfNot
import pt.raldalix.vvmultiservices.ui.common.gallery.models.Gallery
import pt.raldalix.vvmultiservices.ui.gallery_fullscreen.GalleryFullscreenActivity
import databinding.ViewGalleryBinding

class VVGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), OnGalleryItemClickListener {

    // region Binding -----------------------------------------------------------------------------------------------------------------------------------------------

    private val binding = ViewGalleryBinding.inflate(LayoutInflater.from(context), this)
    
    // endregion

    // region Adapter -----------------------------------------------------------------------------------------------------------------------------------------------

    private val galleryItemAdapter by lazy {
        GalleryItemAdapter(this)
    }
    // endregion

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Runs after binding is set, and its first read of galleryItemAdapter creates the adapter
        // with this view as the click listener.
        setupPager()
    }

    // region Setup -------------------------------------------------------------------------------------------------------------------------------------------------

    private fun setupPager() {
        binding.vpGallery.run {
            adapter = galleryItemAdapter
            // Each reported position goes to updateCounter before the superclass handling runs.
            g(object : ViewPager2.OnPageChangeCallback() {
                override fun c(position: Int) {
                    updateCounter(position)
                    super.c(position)
                }
            })
        }
    }

    // endregion

    // region Setters -----------------------------------------------------------------------------------------------------------------------------------------------

    fun setItems(items: List<Gallery>) {
        galleryItemAdapter.submit(items)
        // After new items are submitted, the caption is reset to describe the first item.
        updateCounter(0)
    }

    fun setVisibleText(visible: Boolean) {
        binding.llGallery.goneIfNot(visible)
    }

    // endregion

    // region Update ------------------------------------------------------------------------------------------------------------------------------------------------

    private fun updateCounter(position: Int) {
        // This guard keeps position from indexing an empty list; with no items, the caption keeps
        // whatever text it had.
        if (galleryItemAdapter.items.isNotEmpty()) {
            val item = galleryItemAdapter.items[position]
            // The "00" pattern pads to at least two digits: index 2 shows "03", a total of 12
            // shows "12", and 120 items show "120".
            val format = DecimalFormat("00")
            binding.tvGalleryTitle.text = item.title
            binding.tvGalleryPosition.text = format.format(position.plus(1))
            binding.tvGalleryTotal.text = context.getString(R.string.gallery_total_format, format.format(galleryItemAdapter.items.size))
        }
    }

    // endregion

    // region Listener ----------------------------------------------------------------------------------------------------------------------------------------------

    override fun onItemClick(position: Int, item: Gallery) {
        // The fullscreen screen gets the adapter's full list, not only the tapped item, so it can
        // open at that position and page through the rest.
        GalleryFullscreenActivity.launchGallery(context, items = galleryItemAdapter.items, position = position)
    }

    // endregion
}
