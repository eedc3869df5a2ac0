/*
 * Shows Picture items in a RecyclerView list and matches them to incoming pictures by id alone.
 * Each row's click is sent to the callback with the picture, its adapter position at click time
 * and the clicked view. updatePicture changes the stored item in place and redraws only that row.
 */
package pt.raldalix.vvmultiservices.ui.common.picture.adapters

import adapter.OptionAdapterBase
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.PictureItemCallback
import pt.raldalix.vvmultiservices.ui.common.picture.model.Picture
import viewholder.BaseViewHolder
import widget.PictureViewItemView

class PictureItemAdapter(private val callback: PictureItemCallback) :
        OptionAdapterBase<Picture>() {

    /**
     * Matches by id only, so an edited copy of a listed picture still counts as contained.
     */
    fun containsPicture(picture: Picture) = items.any { current ->
        current.id == picture.id
    }

    /**
     * Needs an item with the same id to be present. Only the description is copied, and the stored
     * item's image stays as it was.
     */
    fun updatePicture(picture: Picture) {
        val index = items.indexOfFirst { current -> current.id == picture.id }
        items[index].description = picture.description
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PictureViewHolder(PictureViewItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pictureViewHolder = holder as PictureViewHolder
        val item = getItem(position)!!
        pictureViewHolder.bind(item) { image, position, v ->
            callback.onPictureClick(image, position, v)
        }
    }

    /**
     * Looks up the item at the position and removes it by object, not by index.
     */
    fun removeItemAt(position: Int) {
        val picture = getItem(position)!!
        removeItem(picture)
    }

    inner class PictureViewHolder(view: PictureViewItemView) : BaseViewHolder(view) {

        fun bind(picture: Picture, callback: (Picture, Int, View) -> Unit) {
            val view = itemView as PictureViewItemView
            val foreground = view.llForeground
            setForeground(foreground)
            view.setImage(picture.image)
            view.setDescription(picture.description)
            // adapterPosition is read when the click happens, so it reflects moves since binding.
            // It can be RecyclerView.NO_POSITION (-1) during a pending removal.
            itemView.setOnClickListener { clickedView ->
                callback(picture, adapterPosition, clickedView)
            }
        }
    }
}
