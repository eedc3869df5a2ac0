/*
 * Adapts a per-item content-type function to an index lookup by reading items[index].
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

internal class UserAuthorizedVehiclesItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
