/*
 * Derives each index's lazy-list key from the supplied function, given the index and its scooter.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

class ScooterItemKeys(
    private val key: (Int, ScooterUiModel) -> Any,
    private val items: List<ScooterUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
