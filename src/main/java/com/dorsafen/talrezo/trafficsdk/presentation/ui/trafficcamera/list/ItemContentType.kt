/*
 * Turns an item-based content-type function into an index-based one by reading items[index].
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

private class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
