/*
 * Renders a vertical list of media entries. setItems copies the list, removes all child views and
 * builds one MediaItemView per entry, setting its title, description and gallery list. Unlike the
 * FAQ and complementary lists, the items get no listener, so this view keeps no state beyond the
 * copied list.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import media.MediaItemView
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models.ProgramTripDetail

class ProgramMediaView(
    context: Context,
    private val attributes: AttributeSet?
) : LinearLayoutCompat(context, attributes) {

    private val medias: MutableList<ProgramTripDetail.Media> = mutableListOf()

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setItems(items: List<ProgramTripDetail.Media>) {
        medias.clear()
        medias.addAll(items)
        renderItems()
    }

    private fun renderItems() {
        // Removing the old views first means each call fully replaces what is shown.
        removeAllViews()
        medias.forEach { media ->
            val mediaItemView = MediaItemView(context, attributes)
            mediaItemView.setTitle(media.title)
            mediaItemView.setDescription(media.description)
            mediaItemView.setGalleryList(media.galleryList)
            addView(mediaItemView)
        }
    }
}
