/*
 * Gives each scooter list index a content type, always returning null.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

class ScooterContentTypes(private val items: List<ScooterUiModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
