/*
 * Turns a per-item key function into an index-based one by reading items[index].
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

internal class UserAuthorizedVehiclesItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
