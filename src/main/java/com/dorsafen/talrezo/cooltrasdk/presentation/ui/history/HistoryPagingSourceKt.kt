/*
 * Shared first page number and null-tolerant greater-than check for paging.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

internal const val DEFAULT_INITIAL_PAGE = 1

internal infix fun Int?.isGreaterThan(otherValue: Int): Boolean {
    return this != null && this > otherValue
}
