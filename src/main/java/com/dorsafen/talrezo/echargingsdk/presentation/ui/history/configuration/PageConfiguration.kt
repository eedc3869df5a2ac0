/*
 * Holds optional from and to bounds, as Long values, for a page query.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.configuration

internal data class PageConfiguration(
    val fromDate: Long? = null,
    val toDate: Long? = null
)
