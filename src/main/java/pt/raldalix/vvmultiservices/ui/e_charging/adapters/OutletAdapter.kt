/*
 * Shows PowerOutlet options, each in an OutletView, and forwards each select or clear tap to the
 * OutletSelectionListener. The listener also gets the index stored by the last updateItems call
 * and the tapped row index, and then that row is redrawn.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.adapters

import adapters.OptionAdapterBase
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listeners.OutletSelectionListener
import pt.talrezo.echarging.ui.map.models.PowerOutlet
import viewholders.OutletViewHolder
import views.OutletView

class OutletAdapter(private val callback: OutletSelectionListener) : OptionAdapterBase<PowerOutlet>() {
    /**
     * Stays -1 until updateItems is called. Both callbacks receive it unchanged, since the click
     * handlers below never reassign it.
     */
    private var selectedIndex = -1

    fun updateItems(items: List<PowerOutlet>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        setItems(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = getItem(position)
        // The cast holds only because onCreateViewHolder below builds nothing but OutletViewHolder
        // instances.
        holder as OutletViewHolder
        holder.bind(option,
            { option, idx ->
                callback.onSelected(option, selectedIndex, idx)
                // Runs after the listener, so RecyclerView rebinds just row idx and it shows any
                // change the listener made.
                notifyItemChanged(idx)
            },
            { option, idx ->
                callback.onCleared(option, selectedIndex, idx)
                notifyItemChanged(idx)
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = OutletView(parent.context)
        return OutletViewHolder(view)
    }
}
