/*
 * Returns the key lambda's result for the item stored at the given index.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

private class ItemKeyLookup(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) {

    operator fun invoke(index: Int): Any = key(index, items[index])
}
