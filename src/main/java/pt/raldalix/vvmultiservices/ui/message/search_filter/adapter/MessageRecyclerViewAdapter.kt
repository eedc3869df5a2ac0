/*
 * Turns search results into rows of a sectioned RecyclerView. Each model row gets a new
 * MessageItemView, bound to the message held by that row's SearchFilterRecyclerModel. Taps are
 * passed to the listener given in the constructor, which is also handed to SectionedAdapter.
 */
package pt.raldalix.vvmultiservices.ui.message.search_filter.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import messageview.MessageItemView
import pt.talrezo.library.ui.extension.setOnSingleClickListener
import pt.raldalix.vvmultiservices.ui.message.common.model.Message
import searchmodel.SearchFilterRecyclerModel
import sectioned.SectionedAdapter

class MessageRecyclerViewAdapter(private val listener: OnMessageClickListener) :
    SectionedAdapter<SearchFilterRecyclerModel<Message>>(listener) {

    /**
     * Extends Listener so the same object can be passed to the SectionedAdapter constructor.
     */
    interface OnMessageClickListener : Listener {
        fun onMessageClicked(message: Message)
    }

    override fun onCreateModelViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val messageItemView = MessageItemView(parent.context)
        return MessageViewHolder(messageItemView)
    }

    override fun onBindModelViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // If a row's item is null or carries no message, nothing is bound. The cast holds because
        // onCreateModelViewHolder only creates MessageViewHolder.
        getItem<SearchFilterRecyclerModel<Message>>(position)?.message?.let { message ->
            (holder as MessageViewHolder).apply {
                messageItemView.bind(message)
                // Set again on every bind, so a recycled view always reports the message it is
                // showing now.
                messageItemView.setOnSingleClickListener { listener.onMessageClicked(message) }
            }
        }
    }

    private class MessageViewHolder(val messageItemView: MessageItemView) : RecyclerView.ViewHolder(messageItemView) {
        init {
            // The view is built in code rather than inflated into a parent, so its layout params
            // are set here: full width, height that wraps the content.
            messageItemView.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
