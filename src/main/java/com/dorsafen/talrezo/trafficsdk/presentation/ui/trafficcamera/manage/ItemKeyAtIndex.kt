/*
 * Turns a key function of index and item into one of index alone by looking up items[index], so
 * the index must lie within items.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

private class ItemKeyAtIndex(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
