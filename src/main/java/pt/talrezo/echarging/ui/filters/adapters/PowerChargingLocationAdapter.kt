/*
 * Shows PowerChargingLocation options as PowerChargingLocationView rows and forwards select and
 * deselect taps to the callback. Each call also passes the selected position most recently stored
 * by updateItems.
 */
package pt.talrezo.echarging.ui.filters.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.PowerChargingLocationCallback
import views.PowerChargingLocationView
import viewholders.PowerChargingLocationViewHolder
import pt.talrezo.echarging.ui.map.models.PowerChargingLocation
import base.OptionAdapterBase

class PowerChargingLocationAdapter(
        private val callback: PowerChargingLocationCallback
) : OptionAdapterBase<PowerChargingLocation>() {

    /**
     * Stays -1 until updateItems supplies a position. Taps in this adapter never change it.
     */
    private var selectedPosition = -1

    fun updateItems(items: List<PowerChargingLocation>, selectedPosition: Int) {
        // Stored before setItems, so any rebind triggered by the new items reports this position.
        this.selectedPosition = selectedPosition
        setItems(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = getItem(position)
        (holder as PowerChargingLocationViewHolder).bind(option, { option, position ->
            callback.onFilterSelected(option, selectedPosition, position)
            // The option and position here come from the view holder's lambda arguments, not the
            // outer ones. Only that single row is redrawn.
            notifyItemChanged(position)
        }, { option, position ->
            callback.onFilterDeselected(option, selectedPosition, position)
            notifyItemChanged(position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = PowerChargingLocationView(parent.context)
        return PowerChargingLocationViewHolder(view)
    }

}
