/*
 * Backs an ObservableDeque with a LinkedList created at construction, and adds index-based removal
 * that signals RemoveAt with the index and the removed element.
 */
package il.co.torvovo.observablecollections.lists

import il.co.torvovo.observablecollections.abstracts.ObservableDeque
import il.co.torvovo.observablecollections.enums.ObservableCollectionsAction

import java.util.LinkedList

class ObservableLinkedList<X>(activeOnly: Boolean = false) : ObservableDeque<X, LinkedList<X>>(activeOnly) {
    init {
        items = LinkedList()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): X {
        // An out-of-range index throws here, before any signal is sent.
        val item = (items!! as LinkedList<Any?>).removeAt(index)
        signalChanged(ObservableCollectionsAction.RemoveAt, index = index, oldItem = item)
        return item as X
    }
}
