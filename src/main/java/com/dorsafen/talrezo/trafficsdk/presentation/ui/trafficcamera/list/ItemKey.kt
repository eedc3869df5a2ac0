/*
 * Turns a per-item key function into a per-index lookup through items[index].
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

private class ItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
