/*
 * Shows a list of Gallery items full screen in a horizontally swiped ViewPager2, opening at a
 * chosen index, with a two-digit counter for the current and total pages. The start function packs
 * the list and index into the Intent. onCreate reads them lazily, attaches the adapter, registers
 * the page callback, then submits the list and moves to the index. Each page selection refreshes
 * the counter. render ignores the view state.
 */
package pt.raldalix.vvmultiservices.ui.gallery_fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import galleryadapter.GalleryAdapter
import java.text.DecimalFormat
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityGalleryFullscreenBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.gallery.models.Gallery
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class GalleryFullscreenActivity(override val viewBindingLayoutInflater: (inflater: LayoutInflater) -> ActivityGalleryFullscreenBinding = ActivityGalleryFullscreenBinding::inflate) :
    BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityGalleryFullscreenBinding>(),
    ActivityViewStateRenderer {

    private val galleryFullscreenListItemAdapter: GalleryAdapter by lazy { GalleryAdapter() }

    private val galleryList: List<Gallery> by lazy {
        // The !! throws if the extra is missing, so the activity must be launched through start or
        // with the same key.
        intent.getParcelableArrayListExtra<Gallery>("EXTRA_PICTURE_LIST")!!
    }

    private val index: Int by lazy {
        // Falls back to the first page when no index was passed.
        intent.getIntExtra("EXTRA_INDEX", 0)
    }

    override fun render(viewState: ActivityViewStateModel) {
    }

    // region --------- [ lifecycle ] -----------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.tbGallery
        setupToolbar(toolbar)
        val viewPager = binding.viewPager
        registerGallery()
        // The callback is registered before the list is submitted and the start page is set, so
        // page selections caused by those calls can reach the counter.
        registerViewPagerPageChangeCallback(viewPager)

        // toList hands the adapter a new list rather than the lazily read one.
        galleryFullscreenListItemAdapter.submitList(galleryList.toList())
        binding.viewPager.setCurrentItem(index)
    }

    // endregion

    private fun registerGallery() {
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = galleryFullscreenListItemAdapter
        }
    }

    private fun registerViewPagerPageChangeCallback(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
                super.onPageSelected(position)
            }
        })
    }

    private fun updatePageIndicator(index: Int) {
        // The guard keeps the counter unchanged while the adapter has no items.
        if (galleryFullscreenListItemAdapter.items.isNotEmpty()) {
            val currentItem: Gallery = galleryFullscreenListItemAdapter.items[index]

            // Turns the zero-based page into a one-based number. For example, index 2 of 12 items
            // shows "03" and "12". The "00" pattern pads to at least two digits, but 123 stays
            // "123".
            val currentPos = index + 1
            val currentPosStr = DecimalFormat("00").format(currentPos)
            val totalItems = galleryFullscreenListItemAdapter.items.size
            val totalStr = DecimalFormat("00").format(totalItems)

            binding.currentImage.text = currentPosStr
            binding.totalImages.text = getString(R.string.gallery_total_format, totalStr)
        }
    }

    companion object {

        fun start(context: Context?, galleryList: List<Gallery>, index: Int) {
            // A null context makes start do nothing.
            context?.let {
                val intent = Intent(context, GalleryFullscreenActivity::class.java)
                // The list is copied into an ArrayList because the extra is stored as a parcelable
                // ArrayList.
                intent.putParcelableArrayListExtra("EXTRA_PICTURE_LIST", ArrayList(galleryList))
                intent.putExtra("EXTRA_INDEX", index)
                context.startActivity(intent)
            }
        }
    }
}
