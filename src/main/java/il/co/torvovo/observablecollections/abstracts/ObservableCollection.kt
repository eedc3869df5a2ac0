/*
 * Wraps a collection that subclasses assign to items and, after each successful add or addAll,
 * records the change details in private fields through signalChanged. observe wraps every observer
 * so it receives this collection itself rather than the emitted value. Iteration, spliterator,
 * add, addAll and clone all dereference items, so a subclass must assign it before any of them
 * runs.
 */
package il.co.torvovo.observablecollections.abstracts

import android.annotation.TargetApi
import android.os.Build

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.r_2

import il.co.torvovo.observablecollections.enums.ObservableCollectionsAction

import java.io.Serializable
import java.util.Spliterator

abstract class ObservableCollection(private val activeOnly: Boolean = false) : r_2<ObservableCollection>(), Serializable, MutableIterable<Any?>, Cloneable {
    protected open var items: MutableCollection<Any?>? = null
    private var action: ObservableCollectionsAction? = null
    private var item: Any? = null
    private var changedItems: Collection<Any?>? = null
    private var index: Int? = null
    private var removedItems: Collection<Any?>? = null
    private var oldItem: Any? = null
    private var result: Boolean? = null
    private var position: Int? = null

    override fun iterator(): MutableIterator<Any?> {
        return items!!.iterator()
    }

    /**
     * The size before adding becomes the reported index, so adding to a 3-item collection signals
     * index 3; a false result, such as a duplicate in a set, signals nothing.
     */
    fun add(element: Any?): Boolean {
        val size = items!!.size
        val `val` = items!!.add(element)
        if (`val`) {
            signalChanged(ObservableCollectionsAction.Add, element, index = size, result = `val`)
        }
        return `val`
    }

    /**
     * An empty elements collection leaves items unchanged, so addAll returns false and no AddAll
     * signal fires.
     */
    fun addAll(elements: Collection<Any?>): Boolean {
        val size = items!!.size
        val `val` = items!!.addAll(elements)
        if (`val`) {
            signalChanged(ObservableCollectionsAction.AddAll, changedItems = elements, index = size, result = `val`)
        }
        return `val`
    }

    // Records the details of a change and re-publishes the current value to the observers;
    // with activeOnly set, nothing happens while there are no active observers.
    protected fun signalChanged(
        action: ObservableCollectionsAction, item: Any? = null, changedItems: Collection<Any?>? = null, index: Int? = null,
        removedItems: Collection<Any?>? = null, oldItem: Any? = null, result: Boolean? = null, position: Int? = null
    ) {
        if (activeOnly && !k()) {
            return
        }
        // Every field is overwritten, so arguments left at their defaults clear what the previous
        // change recorded.
        this.action = action
        this.item = item
        this.changedItems = changedItems
        this.index = index
        this.removedItems = removedItems
        this.oldItem = oldItem
        this.result = result
        this.position = position
        u(value)
    }

    /**
     * The emitted value t is ignored; each observer is handed this collection itself.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in ObservableCollection>) {
        super.observe(owner, Observer<ObservableCollection> { t -> observer.onChanged(this@ObservableCollection) })
    }

    @TargetApi(Build.VERSION_CODES.N)
    final override fun spliterator(): Spliterator<Any?> = items!!.spliterator()

    @Suppress("UNCHECKED_CAST")
    public override fun clone():ObservableCollection {
        // The copy is filled through addAll, so the copy signals AddAll itself when the source is
        // non-empty.
        val newList = newEmptyInstance()
        newList.addAll(items as Collection<Any?>)
        return newList
    }

    protected open fun newEmptyInstance(): ObservableCollection {
        // Relies on a public no-argument constructor of the runtime class; a subclass without one
        // has to override this.
        return this.javaClass.newInstance() as ObservableCollection
    }
}
