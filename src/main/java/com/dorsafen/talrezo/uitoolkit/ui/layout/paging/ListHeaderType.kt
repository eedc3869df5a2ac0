/*
 * Header styles for paged lists; ListItemHeaderConfiguration defaults to STICKY.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

enum class ListHeaderType {
    NONE,
    SIMPLE,
    STICKY,
}
