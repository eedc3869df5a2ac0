/*
 * Feeds a RecyclerView with SketchResource items, choosing a plain or a clickable row for each
 * one. getItemViewType turns each item's isSelected flag into a view type, and onCreateViewHolder
 * builds the matching holder. onBindViewHolder binds the item and, for clickable rows only,
 * forwards taps to the ResourceClickListener given at construction.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.OptionAdapterBase
import callbacks.ResourceClickListener
import viewholders.ClickableResourceViewHolder
import viewholders.ResourceViewHolder
import views.ClickableResourceItemView
import views.ResourceItemView

class SketchResourcesAdapter(
    private val callback: ResourceClickListener
) : OptionAdapterBase<SketchResource>() {

    // Selected resources use view type 0, all other resources the clickable view type 1
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Traced: a selected item gives 1 xor 1 = 0. An unselected item gives 0 xor 1 = 1, and so
        // does a null item, which therefore gets the clickable row.
        return (if (item != null && item.isSelected) 1 else 0) xor 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Only type 0 gets the plain holder; any other value falls through to the clickable one.
        return if (viewType == 0) {
            ResourceViewHolder(ResourceItemView(context))
        } else {
            ClickableResourceViewHolder(ClickableResourceItemView(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes by the holder's class, not the view type. The click lambda passes the
        // resource, its position and the tapped view straight to the listener, and a holder of any
        // other class is left unbound.
        when (holder) {
            is ResourceViewHolder -> holder.bind(getItem(position))
            is ClickableResourceViewHolder -> holder.bind(getItem(position)) { resourceClicked: SketchResource, clickedPosition: Int, clickedView: View ->
                callback.onResourceClicked(resourceClicked, clickedPosition, clickedView)
            }
        }
    }

    companion object

}
