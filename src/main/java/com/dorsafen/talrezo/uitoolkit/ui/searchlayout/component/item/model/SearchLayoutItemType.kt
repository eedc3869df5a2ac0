/*
 * Closed set of search-layout item kinds, each carrying one text string.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.model

sealed class SearchLayoutItemType {
    data class Button(val text: String) : SearchLayoutItemType()
    data class Text(val text: String) : SearchLayoutItemType()
}
