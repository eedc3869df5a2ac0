/*
 * Header list of route places backed by PlacesHeaderAdapter, starting with the current location
 * and an empty slot. setListeners must run first, since it attaches the adapter to the
 * RecyclerView and seeds these default items. updatePlace rebuilds the list from copies and
 * reassigns it. setCurrentLocation edits items in place and then calls the adapter's
 * headerListener itself.
 */
package pt.raldalix.vvmultiservices.ui.route.base.map_header.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.UUID
import kb0.PlacesHeaderAdapter
import nb0.PlaceItem
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import vt.RoutesMapHeaderBinding

/**
 * A header for the map with the list of places to search.
 */
class RoutesMapHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val placesAdapter = PlacesHeaderAdapter()
    private val binding = RoutesMapHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setListeners(
        listenerSearchView: PlacesSearchView.PlaceClickListener,
        listenerHeaderAdapter: PlacesHeaderAdapter.HeaderAdapterListener
    ) {
        placesAdapter.setListeners(listenerSearchView, listenerHeaderAdapter)
        binding.headerPlacesList.layoutManager = LinearLayoutManager(context)
        binding.headerPlacesList.adapter = placesAdapter
        placesAdapter.items = getDefaultStartAndEndPoints()
        binding.btnSwapPlaces.setOnClickListener(::onMoreActionsClicked)
    }

    val ivMoreActions: AppCompatImageView = binding.ivMoreActions

    val places get() = placesAdapter.items

    /**
     * Hides the more options icon
     */
    fun showMoreActions() {
        gone(binding.ivMoreActions)
    }

    private fun getDefaultStartAndEndPoints(): List<PlaceItem> {
        return listOf(
            PlaceItem(address = context.getString(R.string.my_current_location), isCurrentLocation = true),
            PlaceItem()
        )
    }

    fun updatePlace(placeId: String?, isCurrentLocation: Boolean?, item: MapSearchItem?) {
        // Works on copies, so the adapter receives a new list and the old item objects are left
        // untouched. With a null item the copies are still reassigned.
        val list = placesAdapter.items.map { it.copy() }.toMutableList()
        if (item != null) {
            // placeId is compared as is, so a null placeId matches the first item whose placeId is
            // also null.
            val found = list.firstOrNull { it.placeId == placeId }
            if (found != null) {
                found.isCurrentLocation = isCurrentLocation ?: false
                found.address = if (isCurrentLocation == true) context.getString(R.string.my_current_location) else item.address
                found.longitude = item.longitude
                found.latitude = item.latitude
                // Each update gives the item a fresh random placeId, so later lookups must use the
                // new id.
                found.placeId = UUID.randomUUID().toString()
                found.isServiceLocation = item.isServiceLocation
                found.local = item.local
            } else {
                // New places go just before the last item, e.g. [current, empty] becomes [current,
                // new, empty]. This needs at least one item, because an empty list gives index -1.
                val index = list.size - 1
                list.add(
                    index, PlaceItem(
                        isCurrentLocation = isCurrentLocation ?: false,
                        latitude = item.latitude,
                        longitude = item.longitude,
                        address = if (isCurrentLocation == true) context.getString(R.string.my_current_location) else item.address,
                        local = item.local,
                        isServiceLocation = item.isServiceLocation
                    )
                )
            }
        }
        placesAdapter.items = list
    }

    /**
     * Swaps the order of the places
     */
    private fun onMoreActionsClicked(view: View) {
        // Reverses the entire list, so [A, B, C] becomes [C, B, A] and middle stops also flip
        // order.
        placesAdapter.items = placesAdapter.items.reversed()
    }

    fun setPlaces(places: List<PlaceItem>) {
        placesAdapter.items = places
    }

    fun hasNoCurrentLocation(): Boolean {
        // A null isCurrentLocation counts as false.
        return placesAdapter.items.firstOrNull { it.isCurrentLocation ?: false } == null
    }

    fun setCurrentLocation(location: PlaceItem) {
        if (location.latitude != null && location.longitude != null) {
            // Only the first current-location item changes, edited in place, and nothing happens
            // unless both coordinates are non-null.
            placesAdapter.items.firstOrNull { it.isCurrentLocation ?: false }?.also { found ->
                found.latitude = location.latitude
                found.longitude = location.longitude
                found.placeId = UUID.randomUUID().toString()
            }
            placesAdapter.headerListener?.onItemsChanged(items = placesAdapter.items)
        }
    }

    fun getIdFromEmptyEditText(): String {
        // Returns the placeId of the first item whose isCurrentLocation is exactly false (null
        // does not match), or an empty string if that id is null. first throws when no such item
        // exists.
        return placesAdapter.items.first { it.isCurrentLocation == false }.placeId ?: ""
    }
}
