/*
 * Feeds keyword models from the list storage of OptionAdapterBase into KeywordView rows and hands
 * every row click to the callback given at construction.
 */
package pt.raldalix.vvmultiservices.ui.search.keywords.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import keywordlist.KeywordCallback
import keywordlist.KeywordView
import keywordlist.KeywordViewHolder
import listadapter.OptionAdapterBase

class KeywordsAdapter(private val callback: KeywordCallback): OptionAdapterBase<KeywordModel>() {
    /**
     * The cast relies on every holder coming from onCreateViewHolder below, and the click lambda
     * passes its three arguments to the callback unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KeywordViewHolder).bind(getItem(position)) { item, i, view ->
            callback.onKeywordClicked(item, i, view)
        }
    }
    /**
     * viewType is ignored, so every row gets the same kind of view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KeywordViewHolder(KeywordView(parent.context))
    }
}
