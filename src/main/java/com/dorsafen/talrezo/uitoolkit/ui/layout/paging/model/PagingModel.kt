/*
 * Pairs an item of any type with a category string.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model

data class PagingModel<T>(
    val category: String,
    val item: T
)
