/*
 * Lists services and remembers a selected position passed in with the items. Clicks are reported
 * together with that stored selection and the clicked position. replaceService swaps in a copy
 * marked for an icon update at the entry with the same productId.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.vehicle_identifier_details.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapters.OptionAdapterBase

import identifierservices.IdentifierServiceCallback
import identifierservices.ServiceView
import identifierservices.ServiceViewHolder

import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService

class IdentifierServiceAdapter(
    private val callback: IdentifierServiceCallback
) :
    OptionAdapterBase<DeprecatedService>() {

    /**
     * Stays -1 until setItems supplies a selection.
     */
    private var selectedPosition: Int = -1

    /**
     * The selection is stored before updateItems, so any rebinding it causes already sees the new
     * value.
     */
    fun setItems(items: List<DeprecatedService>, selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        updateItems(items)
    }

    /**
     * For productIds [A, B, C], replacing B finds position 1 and puts the copy with
     * updateIconState = true there.
     */
    fun replaceService(deprecatedService: DeprecatedService) {
        val service = deprecatedService.copy(updateIconState = true)
        val position =
            this.items.indexOfFirst { it.productId == deprecatedService.productId }
        changeItem(service, position)
    }

    /**
     * The lambda reads selectedPosition when the click happens, so a later setItems changes what
     * the callback receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ServiceViewHolder).bind(item) { serviceClicked, clickedPosition ->
            callback.onServiceClicked(serviceClicked, selectedPosition, clickedPosition)
        }
    }

    /**
     * Every view type gets the same holder and view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ServiceViewHolder(ServiceView(parent.context))
}
