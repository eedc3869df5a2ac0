/*
 * ArrayList copied from the given collection that also keeps a class token. filterByType returns
 * only the elements matching another class.
 */
package pt.talrezo.library.ui.model

import java.util.ArrayList

class TypeList<T : Any>(private val type: Class<T>, collection: Collection<T>):
    ArrayList<T>(collection) {

    /**
     * The parameter shadows the stored type. Subclasses of E match too.
     */
    fun <E : Any> filterByType(type: Class<E>): List<E> {
        return this.filterIsInstance(type)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }
}
